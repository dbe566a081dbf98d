package components;

/**
 * Missing from the tree: ComposeSupport.IconTextRow's restart lambda (it replays the row with the
 * captured arguments). Only the kind the shell uses (0).
 */
public final class IconTextRowRestart implements F3.e_2 {
    public final l0.f_2 icon;
    public final String text;
    public final f0.t_2 tint;
    public final F3.a_2 onClick;
    public final int changed;
    public final int defaults;
    public final int kind;

    public IconTextRowRestart(l0.f_2 icon, String text, f0.t_2 tint, F3.a_2 onClick, int changed, int defaults, int kind) {
        this.icon = icon;
        this.text = text;
        this.tint = tint;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedNow) {
        r4.ComposeSupport.IconTextRow(icon, text, tint, onClick, (M.p_2) composer, M.d_2.U(changed | 1), defaults);
        return t3.z_2.a;
    }
}
