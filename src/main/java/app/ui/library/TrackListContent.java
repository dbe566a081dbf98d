/*
 * Builds a lazy column for an ArtistInfo section. First comes a header item from AlbumListItem
 * with the view model, sectionState, header and onItemClick, then the fixed divider item, then one
 * TrackItemComposable per entry in $tracks. Items are added in that order, so the header and
 * divider always come before the tracks.
 */
package app.ui.library;

import app.library.ArtistInfo;
import app.library.LibraryViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class TrackListContent implements Function1 {
    public final ArrayList $tracks;
    public final LibraryViewModel viewModel;
    public final ArtistInfo sectionState;
    public final Function0 header;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;

    public TrackListContent(ArrayList list, LibraryViewModel libraryViewModel, ArtistInfo artistInfo, Function0 header, Function1 onItemClick, Function1 onItemLongClick) {
        this.$tracks = list;
        this.viewModel = libraryViewModel;
        this.sectionState = artistInfo;
        this.header = header;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final Object invoke(Object obj) {
        u.h_2 lazyListScope = (u.h_2) obj;
        G3.l_2.e(lazyListScope, "$this$LazyColumn");
        LibraryViewModel libraryViewModel = this.viewModel;
        AlbumListItem trackListHeader = new AlbumListItem(libraryViewModel, this.sectionState, (F3.a_2) this.header, (F3.c_2) this.onItemClick);
        // Each of the two single items passes null and 3 alongside its content; only the list call
        // below supplies keys and content types.
        u.h_2.f(lazyListScope, null, new U.a_2(-1620716507, trackListHeader, true), 3);
        u.h_2.f(lazyListScope, null, LibraryComposableSingletons.dividerItem, 3);
        lambdas.MergedFunction1 keyFunction = new lambdas.MergedFunction1(27);
        ArrayList list = this.$tracks;
        int size = list.size();
        // Keys come from MergedFunction1(27) over the list and content types from
        // MergedCapturingFunction1(4, list). onItemClick goes only to the header, while the track
        // rows get onItemLongClick.
        A.U_2 key = new A.U_2(keyFunction, 27, list);
        lambdas.MergedCapturingFunction1 contentType = new lambdas.MergedCapturingFunction1(4, list);
        TrackItemComposable itemContent = new TrackItemComposable(list, (F3.c_2) this.onItemLongClick, libraryViewModel);
        lazyListScope.g(size, key, contentType, new U.a_2(-632812321, itemContent, true));
        return Unit.INSTANCE;
    }
}
