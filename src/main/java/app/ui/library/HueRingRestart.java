package app.ui.library;

/** Missing from the tree: ColorPickerKt.HueSaturationWheel's restart lambda (it replays the wheel with the captured arguments). */
public final class HueRingRestart implements F3.e_2 {
    public final float hue;
    public final float saturation;
    public final float brightness;
    public final F3.e_2 onChange;
    public final Y.q_2 modifier;
    public final int changed;

    public HueRingRestart(float hue, float saturation, float brightness, F3.e_2 onChange, Y.q_2 modifier, int changed) {
        this.hue = hue;
        this.saturation = saturation;
        this.brightness = brightness;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedNow) {
        ColorPickerKt.HueSaturationWheel(hue, saturation, brightness, onChange, modifier, (M.p_2) composer, M.d_2.U(changed | 1));
        return t3.z_2.a;
    }
}
