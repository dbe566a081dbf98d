package app.ui.library;

import app.library.LibraryViewModel;
import app.library.OpenEnrollment;
import app.library.OpsChatJob;

/**
 * Mode 0 launches OpenEnrollment with the typed text. Every other mode sends the text as a chat
 * message.
 */
public final class TextSubmitAction implements F3.a_2 {
    public final int mode;
    public final LibraryViewModel viewModel;
    public final M.a0_2 textState;
    public TextSubmitAction(int mode, M.a0_2 textState, LibraryViewModel viewModel) { this.mode = mode; this.viewModel = viewModel; this.textState = textState; }
    @Override public Object b() {
        switch (mode) {
            case 0: {
                M.a0_2 text = this.textState;
                String username = N3.j_2.G0((String) text.getValue()).toString();
                LibraryViewModel viewModel = this.viewModel;
                Q3.z_2.t(androidx.lifecycle.P_2.g(viewModel), null, null, new OpenEnrollment(viewModel, username, 30, null), 3);
                // The field is cleared right after the launch. Mode 0 launches even for empty
                // text.
                text.setValue("");
                return t3.z_2.a;
            }
            default: {
                M.a0_2 text = this.textState;
                String message = (String) text.getValue();
                LibraryViewModel viewModel = this.viewModel;
                String clean = N3.j_2.G0(message).toString();
                // Text that is empty after G0 sends nothing, but the field is still cleared.
                if (clean.length() != 0) {
                    T3.f0_2 replying = (T3.f0_2) viewModel.isSyncing();
                    // Only one reply at a time
                    if (!((Boolean) replying.getValue()).booleanValue()) {
                        // The flag is set before the job starts, so a second submit during a reply
                        // is dropped and its text is discarded.
                        replying.j(null, Boolean.TRUE);
                        Q3.z_2.t(androidx.lifecycle.P_2.g(viewModel), null, null, new OpsChatJob(viewModel, clean, null), 3);
                    }
                }
                text.setValue("");
                return t3.z_2.a;
            }
        }
    }
}
