/*
 * Turns one LibraryViewModel action into a no-argument callback, picked by kind. Kinds 0 and 2
 * launch a sign-out or a mark-all-notifications-read coroutine in the view model's scope. Kind 1
 * consumes the pending version value, and any other kind asks the view model to load if idle.
 */
package app.ui.library;

import androidx.lifecycle.ViewModelKt;
import base.Unit;
import com.welrolia.music.data.remote.AppVersionDto;
import coroutines.CoroutineBuilders;
import flows.MutableStateFlow;
import functions.Callback;
import app.library.LibraryViewModel;
import app.library.MarkAllNotificationsRead;
import app.library.MarkVersionSeen;
import app.library.SignOutUser;

public final class ViewModelAction implements Callback {
    /**
     * Chosen by the caller; values other than 0, 1 and 2 all fall to the load action.
     */
    public final int kind;
    public final LibraryViewModel viewModel;

    public ViewModelAction(LibraryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                LibraryViewModel viewModel = this.viewModel;
                // Launched in the view model's coroutine scope, so the work is tied to that view
                // model's lifetime.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SignOutUser(viewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                LibraryViewModel viewModel2 = this.viewModel;
                MutableStateFlow f = (MutableStateFlow) viewModel2.getErrorMessage();
                AppVersionDto version = (AppVersionDto) f.getValue();
                // With no pending version nothing happens. Otherwise the flow is cleared before
                // the coroutine starts, so a second call right after finds null and does not
                // launch again.
                if (version != null) {
                    f.setValue(null);
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new MarkVersionSeen(viewModel2, version, null), 3);
                }
                return Unit.INSTANCE;
            case 2:
                LibraryViewModel viewModel3 = this.viewModel;
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel3), null, null, new MarkAllNotificationsRead(viewModel3, null), 3);
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 2 runs this synchronously, without launching a coroutine
                // here.
                this.viewModel.loadIfIdle();
                return Unit.INSTANCE;
        }
    }
}
