package app.ui.library;

/**
 * Calls HueRing again with the captured arguments.
 */
public final class TrackTabContentWrapper implements F3.e_2 {
    public final F3.e_2 content;
    public final Y.q_2 modifier;
    public final int flags;
    public final float topPadding;
    public final float middlePadding;
    public final float bottomPadding;
    public TrackTabContentWrapper(float topPadding, float middlePadding, float bottomPadding, F3.e_2 ctrl, Y.q_2 action, int delta) { this.topPadding = topPadding; this.middlePadding = middlePadding; this.bottomPadding = bottomPadding; this.content = ctrl; this.modifier = action; this.flags = delta; }
    @Override
    public Object invoke(Object p0, Object p1) {
        M.p_2 $composer = (M.p_2) p0;
        // Bit 0 is always set before passing on; for example, flags 6 become 7.
        int changed = M.d_2.U(this.flags | 1);
        ColorPickerKt.HueSaturationWheel(this.topPadding, this.middlePadding, this.bottomPadding, this.content, this.modifier, $composer, changed);
        return t3.z_2.a;
    }
}
