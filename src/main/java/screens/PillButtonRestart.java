package screens;

/**
 * Missing from the tree: ComposeSupport.CaptionText's restart lambda (it replays the pill with the
 * captured arguments).
 */
public final class PillButtonRestart implements F3.e_2 {
    public final String text;
    public final long background;
    public final long textColor;
    public final F3.a_2 onClick;
    public final int changed;

    public PillButtonRestart(String text, long background, long textColor, F3.a_2 onClick, int changed) {
        this.text = text;
        this.background = background;
        this.textColor = textColor;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedNow) {
        r4.ComposeSupport.CaptionText(text, background, textColor, onClick, (M.p_2) composer, M.d_2.U(changed | 1));
        return t3.z_2.a;
    }
}
