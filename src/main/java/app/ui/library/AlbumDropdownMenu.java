/*
 * Builds the dropdown's content each time c is invoked: it checks the int flags, makes a
 * PlaybackIconLambda from expanded, and hands it to I.q_2.b with a SubmitNameAction callback. The
 * six constructor values are stored once and read on every call.
 */
package app.ui.library;

import app.library.LibraryViewModel;

public final class AlbumDropdownMenu implements F3.f_2 {
    public final boolean expanded;
    public final LibraryViewModel viewModel;
    public final String album;
    public final Long title;
    public final String durationMs;
    public final M.a0_2 menuState;

    public AlbumDropdownMenu(boolean z, LibraryViewModel vm, String album, Long title, String duration, M.a0_2 menuState) {
        this.expanded = z;
        this.viewModel = vm;
        this.album = album;
        this.title = title;
        this.durationMs = duration;
        this.menuState = menuState;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        t.v_2 DropdownMenu = (t.v_2) obj;
        M.p_2 c = (M.p_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        G3.l_2.e(DropdownMenu, "$this$DropdownMenu");
        // Masking with 17 keeps bits 0 and 4, so 16 and 18 both mask to 16 and may take the c.M()
        // path when c.y() is true, while 17 always builds the content.
        if ((iIntValue & 17) == 16 && c.y()) {
            c.M();
        } else {
            boolean z = this.expanded;
            U.a_2 contentF = U.f_2.b(-316991154, new PlaybackIconLambda(1, z), c);
            c.R(2070829166);
            boolean zG = c.g(z);
            LibraryViewModel vm = this.viewModel;
            // The non-short-circuit | makes all five calls run on every pass, even after one has
            // already returned true.
            boolean zH = zG | c.h(vm) | c.f(this.album) | c.f(this.title) | c.f(this.durationMs);
            Object objH = c.H();
            // A new SubmitNameAction is made only when a flag is true or c.H() returned M.l_2.a;
            // otherwise the earlier object is reused as the callback.
            if (zH || objH == M.l_2.a) {
                objH = new SubmitNameAction(this.expanded, vm, this.album, this.title, this.durationMs, this.menuState);
                c.b0(objH);
            }
            F3.a_2 callback = (F3.a_2) objH;
            c.p(false);
            I.q_2.b(contentF, callback, null, null, null, false, null, null, null, c, 6);
        }
        return t3.z_2.a;
    }
}
