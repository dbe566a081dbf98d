/*
 * Stores the arguments for CatalogComponents.CoverImage and replays the call when invoked with a
 * composer. It passes the view model, the title, the two booleans, the composer, changedFlags with
 * its low bit set and run through M.d_2.U, and defaultFlags unchanged. The second argument only
 * goes through getClass, which throws NullPointerException if it is null.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackHeaderComposable implements Function2 {
    public final LibraryViewModel viewModel;
    public final String title;
    public final boolean showHeader;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public TrackHeaderComposable(LibraryViewModel libraryViewModel, String title, boolean showHeader, boolean enabled, int changedFlags, int defaultFlags) {
        this.viewModel = libraryViewModel;
        this.title = title;
        this.showHeader = showHeader;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).getClass();
        int changed = M.d_2.U(this.changedFlags | 1);
        CatalogComponents.CoverImage(this.viewModel, this.title, this.showHeader, this.enabled, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
