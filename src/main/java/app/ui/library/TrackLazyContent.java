/*
 * Fills a lazy scope with one entry per track, with classId choosing the container. With 0 the
 * receiver is cast to the u.h_2 list scope and its g is called; any other value casts it to the
 * v.h_2 grid scope and adds a v.f_2 through its b field. Both branches build a key from a
 * MergedFunction1 and the list, an ItemIndexFunction over the same list, and an
 * AlbumListItemContent wrapping content and the view model. The variant and tag numbers differ
 * between the list and the grid.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.library.ui.ItemIndexFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TrackLazyContent implements Function1 {
    public final int classId;
    public final Function1 $content;
    public final List $tracks;
    public final LibraryViewModel $viewModel;

    public TrackLazyContent(List list, Function1 function1, LibraryViewModel libraryViewModel, int classId) {
        this.classId = classId;
        this.$tracks = list;
        this.$content = function1;
        this.$viewModel = libraryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                u.h_2 lazyListScope = (u.h_2) obj;
                G3.l_2.e(lazyListScope, "$this$LazyColumn");
                lambdas.MergedFunction1 keyFunction = new lambdas.MergedFunction1(25);
                List list = this.$tracks;
                // The count is captured here as an int, while the key and index functions receive
                // the list itself.
                int size = list.size();
                A.U_2 key = new A.U_2(keyFunction, 26, list);
                ItemIndexFunction itemIndexFunction = new ItemIndexFunction(list, 8);
                // content must be an F3.c_2 at run time, or this cast throws ClassCastException.
                AlbumListItemContent entryContent = new AlbumListItemContent(list, (F3.c_2) this.$content, this.$viewModel, 2);
                lazyListScope.g(size, key, itemIndexFunction, new U.a_2(-632812321, entryContent, true));
                return Unit.INSTANCE;
            }
            default: {
                v.h_2 lazyGridScope = (v.h_2) obj;
                G3.l_2.e(lazyGridScope, "$this$LazyVerticalGrid");
                lambdas.MergedFunction1 keyFunction = new lambdas.MergedFunction1(26);
                List list = this.$tracks;
                int size = list.size();
                A.U_2 key = new A.U_2(keyFunction, 24, list);
                ItemIndexFunction itemIndexFunction = new ItemIndexFunction(list, 6);
                AlbumListItemContent entryContent = new AlbumListItemContent(list, (F3.c_2) this.$content, this.$viewModel, 1);
                U.a_2 itemContent = new U.a_2(699646206, entryContent, true);
                // Every grid item uses the same span value, v.g_2.k.
                v.g_2 span = v.g_2.k;
                v.f_2 gridItem = new v.f_2(key, span, itemIndexFunction, itemContent);
                lazyGridScope.b.c(size, gridItem);
                return Unit.INSTANCE;
            }
        }
    }
}
