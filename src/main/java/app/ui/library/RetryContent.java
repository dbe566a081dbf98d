/*
 * Supplies a two-argument content lambda that calls TrackSection.Content with the captured view
 * model and the incoming composer; both branches do the same work, so the branch value changes
 * nothing.
 */
package app.ui.library;

import common.TrackSection;
import app.library.LibraryViewModel;

public final class RetryContent implements F3.e_2 {
    public final int branch;
    public final LibraryViewModel viewModel;
    public final int changedBits;

    public RetryContent(LibraryViewModel libraryViewModel, int changedBits, int branch) {
        this.branch = branch;
        this.viewModel = libraryViewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed and ignored; changedBits goes through M.d_2.U
                // with bit 0 set, so 6 becomes 7.
                TrackSection.Content(this.viewModel, composer, M.d_2.U(this.changedBits | 1));
                return t3.z_2.a;
            default:
                M.p_2 composer2 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                TrackSection.Content(this.viewModel, composer2, M.d_2.U(this.changedBits | 1));
                return t3.z_2.a;
        }
    }
}
