/*
 * Builds three final U.a_2 instances once at class initialization, pairing an integer constant and
 * false with either ScreenComposables.backButtonSlotThree or a ScreenItemLambda label constant.
 */
package app.ui.library;

public abstract class ComposableSingletonsExtra {
    public static final U.a_2 appearanceSettingsContent;
    public static final U.a_2 deviceSettingsContent;
    public static final U.a_2 streamingSettingsContent;

    static {
        ScreenComposables screenComposables = ScreenComposables.backButtonSlotThree;
        deviceSettingsContent = new U.a_2(-221343397, screenComposables, false);
        appearanceSettingsContent = new U.a_2(-369039382, ScreenItemLambda.KEEP_ALL_LABEL, false);
        streamingSettingsContent = new U.a_2(973104801, ScreenItemLambda.REMOVE_ALL_LABEL, false);
    }
}
