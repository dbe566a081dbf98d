package app.ui.library;

/** Missing from the tree: ColorPickerKt.ColorPicker's restart lambda (it replays the picker with the captured arguments). */
public final class ColorPickerRestart implements F3.e_2 {
    public final long color;
    public final F3.c_2 onPick;
    public final F3.a_2 onBack;
    public final int changed;

    public ColorPickerRestart(long color, F3.c_2 onPick, F3.a_2 onBack, int changed) {
        this.color = color;
        this.onPick = onPick;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedNow) {
        ColorPickerKt.ColorPicker(color, onPick, onBack, (M.p_2) composer, M.d_2.U(changed | 1));
        return t3.z_2.a;
    }
}
