package app.ui.library;

/** Missing from the tree: ColorPickerKt.BrightnessSlider's restart lambda (it replays the slider with the captured arguments). */
public final class BrightnessSliderRestart implements F3.e_2 {
    public final float value;
    public final F3.c_2 onValueChange;
    public final long color;
    public final int changed;

    public BrightnessSliderRestart(float value, F3.c_2 onValueChange, long color, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedNow) {
        ColorPickerKt.BrightnessSlider(value, onValueChange, color, (M.p_2) composer, M.d_2.U(changed | 1));
        return t3.z_2.a;
    }
}
