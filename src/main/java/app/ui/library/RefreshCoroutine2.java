/*
 * Wraps a single call to LibraryViewModel.refreshSettings in a two-argument coroutine body. invoke
 * builds a fresh instance through create with the given continuation and then runs invokeSuspend,
 * which completes without suspending.
 */
package app.ui.library;

import app.library.LibraryViewModel;

public final class RefreshCoroutine2 extends z3.i_2 implements F3.e_2 {
    public final LibraryViewModel viewModel;

    public RefreshCoroutine2(LibraryViewModel viewModel, x3.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final x3.d_2 create(Object obj, x3.d_2 continuation) {
        return new RefreshCoroutine2(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine2) create((Q3.x_2) obj, (x3.d_2) obj2)).invokeSuspend(t3.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y3.a_2 coroutineSingletons = y3.a_2.COROUTINE_SUSPENDED;
        // S2.D_2.m0 receives the incoming result before the refresh runs.
        S2.D_2.m0(obj);
        this.viewModel.refreshSettings();
        return t3.z_2.a;
    }
}
