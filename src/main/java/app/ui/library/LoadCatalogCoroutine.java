/*
 * Runs a suspend body with no suspension point, so it completes in one call. The body first writes
 * u3.t_2.i into the view model's artwork holder. It then hands viewModelScope and a new
 * AlbumLoader, built for the same view model and catalogId, to Q3.z_2.t.
 */
package app.ui.library;

import app.library.AlbumLoader;
import app.library.LibraryViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadCatalogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryViewModel viewModel;
    public final long catalogId;

    public LoadCatalogCoroutine(LibraryViewModel libraryViewModel, long catalogId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
        this.catalogId = catalogId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadCatalogCoroutine(this.viewModel, this.catalogId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance through create, which ignores the scope argument.
        // That instance runs its body with Unit as the input result, and the value invokeSuspend
        // returns is discarded in favor of Unit.
        LoadCatalogCoroutine coroutine = (LoadCatalogCoroutine) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        S2.D_2.m0(result);
        LibraryViewModel viewModel = this.viewModel;
        u3.t_2 empty = u3.t_2.i;
        T3.f0_2 artwork = (T3.f0_2) viewModel.getArtwork();
        // Within the same call, artwork is written before the AlbumLoader is built and passed on.
        artwork.j(null, empty);
        Q3.z_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, new AlbumLoader(viewModel, this.catalogId, null), 3);
        return Unit.INSTANCE;
    }
}
