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
      // SectionComposables.
      ScreenComposables blockMinus820699829 = ScreenComposables.block$minus820699829;
      lambda$minus820699829 = new U.a_2(-820699829, blockMinus820699829, false);
      SectionComposables blockMinus203269787 = SectionComposables.block$minus203269787;
      lambda$minus203269787 = new U.a_2(-203269787, blockMinus203269787, false);
      SectionComposables blockMinus430077540 = SectionComposables.block$minus430077540;
      lambda$minus430077540 = new U.a_2(-430077540, blockMinus430077540, false);
      SectionComposables blockMinus1923881407 = SectionComposables.block$minus1923881407;
      lambda$minus1923881407 = new U.a_2(-1923881407, blockMinus1923881407, false);
      SectionComposables block1020675779 = SectionComposables.block$1020675779;
      lambda$1020675779 = new U.a_2(1020675779, block1020675779, false);
      SectionComposables blockMinus1680144441 = SectionComposables.block$minus1680144441;
      lambda$minus1680144441 = new U.a_2(-1680144441, blockMinus1680144441, false);
      SectionComposables blockMinus157889533 = SectionComposables.block$minus157889533;
      lambda$minus157889533 = new U.a_2(-157889533, blockMinus157889533, false);
      SectionComposables block1310750620 = SectionComposables.block$1310750620;
      lambda$1310750620 = new U.a_2(1310750620, block1310750620, false);
      SectionComposables blockMinus1508299643 = SectionComposables.block$minus1508299643;
      lambda$minus1508299643 = new U.a_2(-1508299643, blockMinus1508299643, false);
      SectionComposables block1436257543 = SectionComposables.block$1436257543;
      lambda$1436257543 = new U.a_2(1436257543, block1436257543, false);
   }
}
