/*
 * A suspend block that, when run in a coroutine scope, calls reloadAll on the captured view model
 * and completes with Unit.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import continuations.Continuation;
import coroutines.CoroutineScope;
import coroutineimpl.SuspendLambda;
import util.ResultKt;
import functions.Function2;
import core.Unit;

/**
 * Coroutine that asks the view model to reload.
 */
public final class ReloadCoroutine extends SuspendLambda implements Function2 {

    public final LibraryViewModel viewModel;

    public ReloadCoroutine(LibraryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ReloadCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // create builds a new instance bound to the given continuation, and that instance runs the
        // body. The value returned by invokeSuspend is dropped and Unit is returned.
        ReloadCoroutine coroutine = (ReloadCoroutine) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows any failure carried in the resume value before the reload starts.
        ResultKt.throwOnFailure(o);
        viewModel.reloadAll();
        return Unit.INSTANCE;

    }

}
