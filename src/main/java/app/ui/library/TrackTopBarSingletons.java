package app.ui.library;

/**
 * Shared U.a_2 instances are built once at class load. Each key matches its field name, with
 * "minus" meaning negative. The last wraps a LibraryTextLambda block.
 */
public abstract class TrackTopBarSingletons {
   public static final U.a_2 lambda$minus386110954;
   public static final U.a_2 lambda$10049485;
   public static final U.a_2 lambda$minus1026013127;

   static {
      ScreenComposables blockMinus386110954 = ScreenComposables.serverTitleSlot;
      lambda$minus386110954 = new U.a_2(-386110954, blockMinus386110954, false);
      ScreenComposables block10049485 = ScreenComposables.deviceTokenTitleSlot;
      lambda$10049485 = new U.a_2(10049485, block10049485, false);
      LibraryTextLambda blockMinus1026013127 = LibraryTextLambda.noTokenText;
      lambda$minus1026013127 = new U.a_2(-1026013127, blockMinus1026013127, false);
   }
}
