/*
 * Fills a lazy list scope with up to three parts: a header and rows for the recent list, a header
 * and rows for the popular list, and a single fallback item only when both lists are empty. Each
 * row section is built from the same four pieces, a key selector, a content-type lambda, an index
 * function and a content lambda, which are handed to scope.g with a row count. The view model is
 * shared by both row sections, while each list gets its own click callback.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.library.ui.ItemIndexFunction;
import app.support.ItemFactoryLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CatalogSectionsLambda implements Function1 {
    public final ArrayList recentItems;
    public final List popularItems;
    /**
     * Cast to F3.c_2 in invoke, so at runtime it must be an instance of that type or building the
     * recent section throws ClassCastException.
     */
    public final Function1 onRecentClick;
    public final LibraryViewModel viewModel;
    public final Long albumId;
    public final Function1 onPopularClick;
    public final Function1 onEmptyClick;

    public CatalogSectionsLambda(ArrayList recentItems, List popularItems, Function1 onRecentClick, LibraryViewModel viewModel, Long albumId, Function1 onPopularClick, Function1 onEmptyClick) {
        this.recentItems = recentItems;
        this.popularItems = popularItems;
        this.onRecentClick = onRecentClick;
        this.viewModel = viewModel;
        this.albumId = albumId;
        this.onPopularClick = onPopularClick;
        this.onEmptyClick = onEmptyClick;
    }

    @Override
    public final Object invoke(Object p0) {
        u.h_2 scope = (u.h_2) p0;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        ArrayList recent = this.recentItems;
        boolean empty = recent.isEmpty();
        LibraryViewModel viewModel = this.viewModel;
        if (!empty) {
            u.h_2.f(scope, null, ListComposables.mediaCard$lambda$42, 3);
            // Rows come from O0 applied to the recent list with 6, not from the list itself. The
            // size below is read from this result, so the count given to scope.g matches the list
            // that the content lambdas index into.
            List items = u3.l_2.O0(recent, 6);
            lambdas.MergedFunction1 keySelector = new lambdas.MergedFunction1(17);
            int size = items.size();
            ItemFactoryLambda contentType = new ItemFactoryLambda(keySelector, 21, items);
            ItemIndexFunction itemContent = new ItemIndexFunction(items, 3);
            AlbumListItemContent content = new AlbumListItemContent(items, (F3.c_2) this.onRecentClick, viewModel, 0);
            scope.g(size, contentType, itemContent, new U.a_2(-632812321, content, true));
        }

        List popular = this.popularItems;
        if (!popular.isEmpty()) {
            u.h_2.f(scope, null, ListComposables.bottomBar$lambda$43, 3);
            // Same pattern as the recent section, with 60 in place of 6. The emptiness test above
            // uses the full popular list, not this result.
            List items = u3.l_2.O0(popular, 60);
            lambdas.MergedFunction1 keySelector = new lambdas.MergedFunction1(18);
            int size = items.size();
            ItemFactoryLambda contentType = new ItemFactoryLambda(keySelector, 22, items);
            ItemIndexFunction itemContent = new ItemIndexFunction(items, 4);
            TrackItemComposable2 content = new TrackItemComposable2(items, viewModel, this.albumId, this.onPopularClick, this.onEmptyClick, 0);
            scope.g(size, contentType, itemContent, new U.a_2(-632812321, content, true));
        }

        // The fallback runs only when neither section was emitted. For example, an empty recent
        // list with three popular entries yields just the popular header and its rows.
        if (popular.isEmpty() && recent.isEmpty()) {
            u.h_2.f(scope, null, ListComposables.tabBar$lambda$44, 3);
        }

        return Unit.INSTANCE;
    }
}
