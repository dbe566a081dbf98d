/*
 * Runs viewModel.refreshDownloads when invoked. invoke builds a fresh copy through create and
 * calls its invokeSuspend, which calls D_2.m0 on its argument and then refreshes.
 */
package app.ui.library;

import F3.e_2;
import Q3.x_2;
import S2.D_2;
import app.library.LibraryViewModel;
import t3.z_2;
import x3.d_2;
import y3.a_2;
import z3.i_2;

public final class RefreshSuspendLambda extends i_2 implements e_2 {

    public final LibraryViewModel viewModel;

    public RefreshSuspendLambda(final LibraryViewModel viewModel, final d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final d_2 create(final Object object, final d_2 continuation) {
        // Each call returns a new instance with the same viewModel and the given continuation.
        return (new RefreshSuspendLambda(viewModel, continuation));
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        // The first argument is cast to x_2 and the second to d_2, so other types throw
        // ClassCastException.
        return ((RefreshSuspendLambda)this.create((x_2)object, (d_2)object2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        D_2.m0(o);
        viewModel.refreshDownloads();
        return z_2.a;
    }
}
