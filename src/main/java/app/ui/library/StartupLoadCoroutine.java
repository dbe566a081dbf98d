/*
 * Runs the library view model's startup work each time it is started. It makes five direct view
 * model calls, hands three tasks to Q3.z_2.t with the view model's scope, and then calls
 * reloadAll.
 */
package app.ui.library;

import app.library.CheckAppVersion;
import app.library.CheckSeenVersion;
import app.library.FollowsLoader;
import app.library.LibraryViewModel;

public final class StartupLoadCoroutine extends z3.i_2 implements F3.e_2 {
    public final LibraryViewModel viewModel;

    public StartupLoadCoroutine(LibraryViewModel libraryViewModel, x3.d_2 continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
    }

    /**
     * Returns a fresh instance bound to the same viewModel, so each start gets its own
     * continuation.
     */
    @Override
    public final x3.d_2 create(Object obj, x3.d_2 continuation) {
        return new StartupLoadCoroutine(this.viewModel, continuation);
    }

    /**
     * The first argument must be a Q3.x_2 and the second an x3.d_2, otherwise the casts throw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupLoadCoroutine) create((Q3.x_2) obj, (x3.d_2) obj2)).invokeSuspend(t3.z_2.a);
    }

    /**
     * Nothing here returns the suspended marker, so the body runs straight through and always
     * returns t3.z_2.a.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        y3.a_2 suspended = y3.a_2.COROUTINE_SUSPENDED;
        S2.D_2.m0(obj);
        LibraryViewModel libraryViewModel = this.viewModel;
        // The two refresh calls and the three start calls run directly, in this order, before any
        // of the three tasks below is handed to Q3.z_2.t. reloadAll is called only after those
        // three calls return.
        libraryViewModel.refreshDownloads();
        libraryViewModel.refreshLibrary();
        libraryViewModel.ensureTranscriptJob();
        libraryViewModel.startOpsWatch();
        libraryViewModel.startPushListener();
        Q3.x_2 viewModelScope = (Q3.x_2) androidx.lifecycle.P_2.g(libraryViewModel);
        // Each task receives the view model, and CheckAppVersion also gets false. All three
        // Q3.z_2.t calls pass the same null, null and 3 arguments.
        Q3.z_2.t(viewModelScope, null, null, new CheckAppVersion(libraryViewModel, false, null), 3);
        Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel), null, null, new CheckSeenVersion(libraryViewModel, null), 3);
        Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel), null, null, new FollowsLoader(libraryViewModel, null), 3);
        libraryViewModel.reloadAll();
        return t3.z_2.a;
    }
}
