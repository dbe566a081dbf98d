/*
 * A suspend block that starts artist loading for one selection. When run, it checks the name, then
 * launches an ArtistLoader with the captured view model, id and name as a separate coroutine. It
 * returns Unit without waiting for that job to finish.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.library.ArtistLoader;
import continuations.Continuation;
import coroutines.CoroutineScope;
import coroutines.BuildersKt;
import coroutineimpl.SuspendLambda;
import util.ResultKt;
import internal.Intrinsics;
import functions.Function2;
import core.Unit;

/**
 * Launches an {@link ArtistLoader} in the view model's scope for the given id and name.
 */
public final class SelectByNameCoroutine extends SuspendLambda implements Function2 {

    public final LibraryViewModel viewModel;

    public final long selectionId;

    public final String choiceName;

    public SelectByNameCoroutine(LibraryViewModel viewModel, long selectionId, String choiceName, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.selectionId = selectionId;
        this.choiceName = choiceName;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new SelectByNameCoroutine(viewModel, selectionId, choiceName, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        SelectByNameCoroutine coroutine = (SelectByNameCoroutine) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        LibraryViewModel viewModel = this.viewModel;
        String name = this.choiceName;
        // A null choiceName throws here, so no loader is launched for it.
        Intrinsics.checkNotNullParameter(name, "name");
        // launch returns at once. The loader runs in the scope obtained from the view model, so it
        // can outlive this block, and its errors are not reported through this block's result.
        BuildersKt.launch(androidx.lifecycle.P_2.g(viewModel), null, null, new ArtistLoader(viewModel, selectionId, name, null), 3);
        return Unit.INSTANCE;
    }

}
