package app.ui.library;

/**
 * Holds one shared U.a_2 per block, created once when the class loads, so every reader gets the
 * same instance.
 */
public abstract class TrackListSingletons {
   public static final U.a_2 lambda$minus820699829;
   public static final U.a_2 lambda$minus203269787;
   public static final U.a_2 lambda$minus430077540;
   public static final U.a_2 lambda$minus1923881407;
   public static final U.a_2 lambda$1020675779;
   public static final U.a_2 lambda$minus1680144441;
   public static final U.a_2 lambda$minus157889533;
   public static final U.a_2 lambda$1310750620;
   public static final U.a_2 lambda$minus1508299643;
   public static final U.a_2 lambda$1436257543;

   static {
      // Only this first block comes from ScreenComposables. The other nine come from
      // LibraryTextLambda.
      ScreenComposables blockMinus820699829 = ScreenComposables.backButtonSlotFour;
      lambda$minus820699829 = new U.a_2(-820699829, blockMinus820699829, false);
      LibraryTextLambda blockMinus203269787 = LibraryTextLambda.libraryHeaderText;
      lambda$minus203269787 = new U.a_2(-203269787, blockMinus203269787, false);
      LibraryTextLambda blockMinus430077540 = LibraryTextLambda.deviceOwnerHeaderText;
      lambda$minus430077540 = new U.a_2(-430077540, blockMinus430077540, false);
      LibraryTextLambda blockMinus1923881407 = LibraryTextLambda.switchDownloadsText;
      lambda$minus1923881407 = new U.a_2(-1923881407, blockMinus1923881407, false);
      LibraryTextLambda block1020675779 = LibraryTextLambda.appearanceHeaderText;
      lambda$1020675779 = new U.a_2(1020675779, block1020675779, false);
      LibraryTextLambda blockMinus1680144441 = LibraryTextLambda.streamingQualityHeaderText;
      lambda$minus1680144441 = new U.a_2(-1680144441, blockMinus1680144441, false);
      LibraryTextLambda blockMinus157889533 = LibraryTextLambda.libraryTabHeaderText;
      lambda$minus157889533 = new U.a_2(-157889533, blockMinus157889533, false);
      LibraryTextLambda block1310750620 = LibraryTextLambda.offlineHeaderText;
      lambda$1310750620 = new U.a_2(1310750620, block1310750620, false);
      LibraryTextLambda blockMinus1508299643 = LibraryTextLambda.operatorHeaderText;
      lambda$minus1508299643 = new U.a_2(-1508299643, blockMinus1508299643, false);
      LibraryTextLambda block1436257543 = LibraryTextLambda.appHeaderText;
      lambda$1436257543 = new U.a_2(1436257543, block1436257543, false);
   }
}
