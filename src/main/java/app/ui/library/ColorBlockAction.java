package app.ui.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Wraps the stored color in a new f0.t_2 and passes it to block on every invoke.
 */
public final class ColorBlockAction implements Function0 {
   public final Function1 block;
   public final long color;

   public ColorBlockAction(long color, Function1 block) {
      this.block = block;
      this.color = color;
   }

   @Override
   public final Object invoke() {
      f0.t_2 boxedColor = new f0.t_2(this.color);
      this.block.invoke(boxedColor);
      return Unit.INSTANCE;
   }
}
