package app.ui.library;

import com.welrolia.music.data.local.TrackEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every kind, including values outside 0 to 7, calls callback with track, so kind does not change
 * behaviour.
 */
public final class TrackClickAction implements Function0 {
   public final int kind;
   public final Function1 callback;
   public final TrackEntity track;

   /**
    * Argument order differs from the field order: callback, then track, then kind.
    */
   public TrackClickAction(Function1 callback, TrackEntity track, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.track = track;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Function1 callback = this.callback;
      TrackEntity track = this.track;
      switch (kind) {
      case 0:
         callback.invoke(track);
         break;
      case 1:
         callback.invoke(track);
         break;
      case 2:
         callback.invoke(track);
         break;
      case 3:
         callback.invoke(track);
         break;
      case 4:
         callback.invoke(track);
         break;
      case 5:
         callback.invoke(track);
         break;
      case 6:
         callback.invoke(track);
         break;
      case 7:
         callback.invoke(track);
         break;
      default:
         callback.invoke(track);
      }

      return Unit.INSTANCE;
   }
}
