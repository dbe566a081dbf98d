/*
 * Forwards the captured title, subtitle, icon, selection flag and click callback to
 * AudioDevicePicker.listItem with the given composer, and returns t3.z_2.a.
 */
package app.library.ui;

/**
 * Restarts {@link AudioDevicePicker#listItem} with the captured arguments.
 */
public final class FilledListItemLambda implements F3.e_2 {
    public final String title;
    public final String subtitle;
    public final l0.f_2 icon;
    public final boolean selected;
    public final F3.a_2 onClick;
    public final int changedFlags;

    public FilledListItemLambda(String title, String subtitle, l0.f_2 icon, boolean selected, F3.a_2 onClick, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        M.p_2 composer = (M.p_2) o;
        ((Integer) o1).intValue();
        int changed = M.d_2.U(this.changedFlags | 1);
        AudioDevicePicker.listItem(this.title, this.subtitle, this.icon, this.selected, this.onClick, composer, changed);
        return t3.z_2.a;
    }
}
