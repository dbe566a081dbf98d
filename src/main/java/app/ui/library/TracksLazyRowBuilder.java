/*
 * Fills a LazyRow. It first adds one fixed item keyed "all-tracks" that shows AllTracksHeader for
 * albumIndex with the onAllTracks callback. It then adds one item per element of items, drawn by
 * ListItemContent with the click callback, extras and view model.
 */
package app.ui.library;

import java.util.List;
import java.util.Map;

import app.library.LibraryViewModel;
import functions.ActionCallback;
import functions.Callback;
import lazy.LazyListScope;
import internal.Intrinsics;
import composable.ComposableLambda;
import app.library.ui.ItemIndexFunction;
import core.Unit;

/**
 * Content of a horizontal track row: an "all tracks" entry followed by one item per track.
 */
public final class TracksLazyRowBuilder implements ActionCallback {

    public final List items;
    public final int albumIndex;
    public final Callback onAllTracks;
    public final ActionCallback onItemClick;
    public final Map extras;
    public final LibraryViewModel viewModel;

    public TracksLazyRowBuilder(int albumIndex, Callback onAllTracks, ActionCallback onItemClick, LibraryViewModel viewModel, List items, Map extras) {
        this.items = items;
        this.albumIndex = albumIndex;
        this.onAllTracks = onAllTracks;
        this.onItemClick = onItemClick;
        this.extras = extras;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
        // The header is added first, so it always comes before the tracks. Its key must not equal
        // any key produced for a track, since lazy lists reject duplicate keys.
        LazyListScope.item(lazyListScope, "all-tracks", new ComposableLambda(1235435486,
                new AllTracksHeader(albumIndex, (F3.a_2) onAllTracks), true), 2);
        ItemKeySelector keySelector = new ItemKeySelector(3);
        List items = this.items;
        // The item count is read once, when the row content is built. The key, content-type and
        // content lambdas all read this same list by index, so it must not shrink while the row is
        // shown.
        int size = items.size();
        CompositeLambda itemKey = new CompositeLambda(keySelector, 6, items);
        ItemIndexFunction contentType = new ItemIndexFunction(items, 16);
        ListItemContent itemContent = new ListItemContent(items, onItemClick, extras, viewModel);
        lazyListScope.items(size, itemKey, contentType, new ComposableLambda(-632812321, itemContent, true));
        return Unit.INSTANCE;
    }

}
