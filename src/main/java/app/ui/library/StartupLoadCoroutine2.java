/*
 * Runs a one-step startup load for a LibraryViewModel: it calls refreshSettings, then passes an
 * OpsAvailabilityCheck for the same view model to Q3.z_2.t.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.library.OpsAvailabilityCheck;

public final class StartupLoadCoroutine2 extends z3.i_2 implements F3.e_2 {
    public final LibraryViewModel viewModel;

    public StartupLoadCoroutine2(LibraryViewModel viewModel, x3.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final x3.d_2 create(Object value, x3.d_2 continuation) {
        // The value argument is ignored; each new instance keeps only the view model and the new
        // continuation.
        return new StartupLoadCoroutine2(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StartupLoadCoroutine2 startupLoadCoroutine2 = (StartupLoadCoroutine2) create((Q3.x_2) scope, (x3.d_2) continuation);
        t3.z_2 unit = t3.z_2.a;
        // invokeSuspend runs on the fresh instance and its result is discarded; it only ever
        // returns t3.z_2.a.
        startupLoadCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S2.D_2.m0(result);
        LibraryViewModel libraryViewModel = this.viewModel;
        libraryViewModel.refreshSettings();
        Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel), null, null, new OpsAvailabilityCheck(libraryViewModel, null), 3);
        return t3.z_2.a;
    }
}
