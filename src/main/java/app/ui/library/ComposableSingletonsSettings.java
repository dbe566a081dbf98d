/*
 * Builds five final U.a_2 instances at class initialization, each from an integer constant, a
 * content object and false. tokenButtonContent and retryButtonContent wrap the LibraryTextLambda
 * bodies for ping 0 and ping 1.
 */
package app.ui.library;

public abstract class ComposableSingletonsSettings {
    public static final U.a_2 retryButtonContent;
    /**
     * Assigned before the static block runs, following textual order.
     */
    public static final U.a_2 sectionHeaderContent = new U.a_2(753327765, ScreenComposables.yourNameTitleSlot, false);
    public static final U.a_2 switchRowContent;
    public static final U.a_2 tokenButtonContent;
    public static final U.a_2 tokenTextContent;

    static {
        switchRowContent = new U.a_2(43013886, ScreenComposables.nameDeviceTitleSlot, false);
        ScreenItemLambda askForAccessButton = ScreenItemLambda.ASK_FOR_ACCESS_LABEL;
        tokenTextContent = new U.a_2(1722187007, askForAccessButton, false);
        tokenButtonContent = new U.a_2(141098258, LibraryTextLambda.tokenAlreadyHeldText, false);
        retryButtonContent = new U.a_2(1631337939, LibraryTextLambda.tryAgainButtonText, false);
    }
}
