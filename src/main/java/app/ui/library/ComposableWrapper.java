/*
 * Captures a track id, click handler, content and flags, and forwards them to
 * ColorPickerKt.ColorPicker when invoked with a composer, returning t3.z_2.a.
 */
package app.ui.library;

public final class ComposableWrapper implements F3.e_2 {
    public final int flags;
    public final F3.a_2 content;
    public final F3.c_2 onClick;
    public final long trackId;

    public ComposableWrapper(long trackId, F3.c_2 onClick, F3.a_2 content, int flags) {
        this.trackId = trackId;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        long id = this.trackId;
        // The lowest flag bit is forced on here as well, so flags 0 reaches M.d_2.U as 1.
        ColorPickerKt.ColorPicker(id, this.onClick, this.content, composer, M.d_2.U(this.flags | 1));
        return t3.z_2.a;
    }
}
