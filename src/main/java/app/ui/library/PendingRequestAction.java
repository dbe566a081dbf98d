/*
 * Turns a pending request into an approve or deny action. When b() runs, it reads the request id
 * and launches an ApproveOrDenyRequest job through Q3.z_2.t, using the value
 * androidx.lifecycle.P_2.g returns for the view model. Kind 0 passes true.
 */
package app.ui.library;

import app.library.ApproveOrDenyRequest;
import app.library.LibraryViewModel;
import com.welrolia.music.data.remote.PendingRequestDto;

public final class PendingRequestAction implements F3.a_2 {
    public final int kind;
    public final LibraryViewModel viewModel;
    public final PendingRequestDto request;

    public PendingRequestAction(LibraryViewModel viewModel, PendingRequestDto request, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                long id = this.request.getId();
                LibraryViewModel libraryViewModel = this.viewModel;
                Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel), null, null, new ApproveOrDenyRequest(libraryViewModel, true, id, null), 3);
                return t3.z_2.a;
            }
            default: {
                // Same as kind 0 except the flag is false, so kind 1, or any kind other than 0,
                // passes false.
                long id = this.request.getId();
                LibraryViewModel libraryViewModel = this.viewModel;
                Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel), null, null, new ApproveOrDenyRequest(libraryViewModel, false, id, null), 3);
                return t3.z_2.a;
            }
        }
    }
}
