package app.ui.library;

import app.library.LibraryViewModel;
import app.library.ui.ItemIndexFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Fills a list scope with a header item, followed by either one empty-state item or one item per
 * track.
 */
public final class TrackLazyListBuilder implements Function1 {
   public final List tracks;
   public final Function0 onRefresh;
   public final String title;
   public final Function1 itemContent;
   public final LibraryViewModel viewModel;
   public final Long selectedId;
   public final Function1 onTrackClick;
   public final Function1 onTrackLongClick;

   public TrackLazyListBuilder(List tracks, Function0 onRefresh, String title, Function1 itemContent, LibraryViewModel viewModel, Long selectedId, Function1 onTrackClick, Function1 onTrackLongClick) {
      this.tracks = tracks;
      this.onRefresh = onRefresh;
      this.title = title;
      this.itemContent = itemContent;
      this.viewModel = viewModel;
      this.selectedId = selectedId;
      this.onTrackClick = onTrackClick;
      this.onTrackLongClick = onTrackLongClick;
   }

   @Override
   public final Object invoke(Object o) {
      u.h_2 scope = (u.h_2) o;
      String title = this.title;
      Function1 itemContent = this.itemContent;
      List tracks = this.tracks;
      Function0 onRefresh = this.onRefresh;
      AlbumListItem header = new AlbumListItem(tracks, (F3.a_2) onRefresh, title, (F3.c_2) itemContent);
      // The header is added before the empty check, so it appears whether or not there are tracks.
      u.h_2.f(scope, null, new U.a_2(-582424901, header, true), 3);
      // An empty list yields exactly two items: the header and
      // ComposableSingletons.errorBannerContent.
      if (tracks.isEmpty()) {
         u.h_2.f(scope, null, ComposableSingletons.errorBannerContent, 3);
      } else {
         ItemKeySelector keySelector = new ItemKeySelector(6);
         // The size is read once here. The item count given to scope.g stays at this value for the
         // call, while key, content type and item all read the same list.
         int size = tracks.size();
         CompositeLambda key = new CompositeLambda(keySelector, 11, tracks);
         ItemIndexFunction contentType = new ItemIndexFunction(tracks, 20);
         LibraryViewModel viewModel = this.viewModel;
         Function1 onTrackClick = this.onTrackClick;
         Function1 onTrackLongClick = this.onTrackLongClick;
         Long selectedId = this.selectedId;
         TrackItemComposable2 item = new TrackItemComposable2(tracks, viewModel, selectedId, onTrackClick, onTrackLongClick, 1);
         scope.g(size, key, contentType, new U.a_2(-632812321, item, true));
      }

      return Unit.INSTANCE;
   }
}
