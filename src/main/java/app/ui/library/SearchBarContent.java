package app.ui.library;

import app.download.DownloadSectionKt;
import app.library.LibraryViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes DownloadSection with every argument captured at construction. The second invoke
 * argument is never read.
 */
public final class SearchBarContent implements Function2 {
   public final LibraryViewModel viewModel;
   public final String query;
   public final List tracks;
   public final Long selectedId;
   public final Function0 onRefresh;
   public final Function1 onTrackClick;
   public final Function1 onTrackLongClick;
   public final Function1 onTrackMenu;
   public final int changed;

   public SearchBarContent(LibraryViewModel viewModel, String query, List tracks, Long selectedId, Function0 onRefresh, Function1 onTrackClick, Function1 onTrackLongClick, Function1 onTrackMenu, int changed) {
      this.viewModel = viewModel;
      this.query = query;
      this.tracks = tracks;
      this.selectedId = selectedId;
      this.onRefresh = onRefresh;
      this.onTrackClick = onTrackClick;
      this.onTrackLongClick = onTrackLongClick;
      this.onTrackMenu = onTrackMenu;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      M.p_2 composer = (M.p_2) o;
      // Bit 0 is forced on, so a captured changed of 6 becomes 7 before M.d_2.U.
      int updatedChanged = M.d_2.U(this.changed | 1);
      DownloadSectionKt.DownloadSection(this.viewModel, this.query, this.tracks, this.selectedId, this.onRefresh, this.onTrackClick, this.onTrackLongClick, this.onTrackMenu, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
