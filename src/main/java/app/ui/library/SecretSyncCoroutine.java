/*
 * Coroutine body that hands a secret to the library view model. On each run it starts a
 * SecretSubmitJob in the view model's own scope with the credentials' request id and secret and a
 * TextUpdater bound to the captured state, then returns Unit without suspending. Because the job
 * is launched in the view model scope, it is not tied to the scope this coroutine runs in.
 */
package app.ui.library;

import androidx.lifecycle.ViewModelKt;
import playlists.TextUpdater;
import common.CommonHelpers;
import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import coroutines.Launcher;
import intrinsic.CoroutineSingletons;
import runtime.ComposeState;
import suspend.SuspendLambda;
import app.library.LibraryViewModel;
import viewmodel.SecretSubmitJob;

public final class SecretSyncCoroutine extends SuspendLambda implements functions.Function2 {
    public final LibraryViewModel viewModel;
    public final Waiting credentials;
    public final ComposeState state;

    public SecretSyncCoroutine(LibraryViewModel viewModel, Waiting credentials, ComposeState state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.credentials = credentials;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Waiting credentials = this.credentials;
        ComposeState state = this.state;
        return new SecretSyncCoroutine(this.viewModel, credentials, state, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope)scopeArg;
        Continuation continuation = (Continuation)continuationArg;
        return ((SecretSyncCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any work, so no job is launched.
        CommonHelpers.throwOnFailure(result);
        Waiting credentials = this.credentials;
        TextUpdater callback = new TextUpdater(this.state, 16);
        LibraryViewModel viewModel = this.viewModel;
        String secret = credentials.secret;
        Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SecretSubmitJob(viewModel, credentials.requestId, secret, callback, null), 3);
        return Unit.INSTANCE;
    }
}
