/*
 * Wraps a call to LibraryViewModel.ensureTranscriptJob in a suspend lambda with no suspension
 * point. Invoking it runs that call once and returns Unit.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryViewModel viewModel;

    public RefreshCoroutine(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a new instance through create, which ignores the scope argument, and
        // runs its body directly with Unit as the input result.
        RefreshCoroutine coroutine = (RefreshCoroutine) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        S2.D_2.m0(result);
        // Called right after S2.D_2.m0 receives the incoming result, with nothing else done in
        // between.
        this.viewModel.ensureTranscriptJob();
        return Unit.INSTANCE;
    }
}
