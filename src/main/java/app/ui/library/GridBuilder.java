package app.ui.library;

import app.library.ui.ItemIndexFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds one grid interval covering every entry of ProgressSection.items. Each entry is drawn by
 * ColorGridItem with the captured color and three states.
 */
public final class GridBuilder implements Function1 {
   public final long color;
   public final M.a0_2 firstState;
   public final M.a0_2 secondState;
   public final M.a0_2 thirdState;

   public GridBuilder(long color, M.a0_2 firstState, M.a0_2 secondState, M.a0_2 thirdState) {
      this.color = color;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
   }

   @Override
   public final Object invoke(Object o) {
      v.h_2 scope = (v.h_2) o;
      List items = ColorPickerKt.palette;
      int size = items.size();
      ItemIndexFunction contentType = new ItemIndexFunction(items, 1);
      M.a0_2 firstState = this.firstState;
      M.a0_2 secondState = this.secondState;
      M.a0_2 thirdState = this.thirdState;
      long color = this.color;
      TrackSwatchComposable item = new TrackSwatchComposable(items, color, firstState, secondState, thirdState);
      U.a_2 content = new U.a_2(699646206, item, true);
      v.g_2 span = v.g_2.k;
      v.f_2 interval = new v.f_2(null, span, contentType, content);
      // The size is read each time invoke runs. All items share one interval, with span v.g_2.k.
      scope.b.c(size, interval);
      return Unit.INSTANCE;
   }
}
