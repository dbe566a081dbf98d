package app.ui.library;

import app.library.LibraryViewModel;
import app.library.QuarantineReasonKeeper;
import app.library.RemoveQuarantineReasonJob;

/**
 * Mode 0 starts QuarantineReasonKeeper for the reason. Every other mode starts
 * RemoveQuarantineReasonJob.
 */
public final class ReasonAction implements F3.a_2 {
    public final int mode;
    public final LibraryViewModel viewModel;
    public final String reason;
    public ReasonAction(int mode, LibraryViewModel viewModel, String reason) { this.mode = mode; this.viewModel = viewModel; this.reason = reason; }
    @Override public Object b() {
        switch (mode) {
            case 0: {
                LibraryViewModel viewModel = this.viewModel;
                String reason = this.reason;
                // The reason is checked when the action runs, not when it is constructed.
                G3.l_2.e(reason, "reason");
                Q3.z_2.t(androidx.lifecycle.P_2.g(viewModel), null, null, new QuarantineReasonKeeper(viewModel, reason, null), 3);
                return t3.z_2.a;
            }
            default: {
                LibraryViewModel viewModel = this.viewModel;
                String reason = this.reason;
                G3.l_2.e(reason, "reason");
                Q3.z_2.t(androidx.lifecycle.P_2.g(viewModel), null, null, new RemoveQuarantineReasonJob(viewModel, reason, null), 3);
                return t3.z_2.a;
            }
        }
    }
}
