/*
 * Holds seven static U.a_2 instances that mix MusicBarContent and ScreenItemLambda values, each
 * built once at class initialization with a distinct int key and false.
 */
package app.ui.library;

public abstract class ComposableLambdaHolderD {
    public static final U.a_2 approveTextLambda = new U.a_2(-1506996692, ScreenItemLambda.APPROVE_TEXT_BUTTON_LABEL, false);
    public static final U.a_2 askForFixLambda = new U.a_2(2104756415, ScreenItemLambda.CHAT_INTRO_TEXT, false);
    public static final U.a_2 backButtonNavLambda = new U.a_2(-1851641647, MusicBarContent.BackButtonNav, false);
    public static final U.a_2 defaultMessageFieldLambda = new U.a_2(88955748, MusicBarContent.DefaultMessageField, false);
    public static final U.a_2 newChatButtonLambda = new U.a_2(-178066068, MusicBarContent.NewChatButton, false);
    public static final U.a_2 retryButtonLambda = new U.a_2(1410540839, ScreenItemLambda.RETRY_LABEL, false);
    /**
     * Wraps ScreenItemLambda.WORKING_INDICATOR_ITEM under its own key, separate from the
     * LOADING_ITEM instance held by ComposableLambdaHolderA.
     */
    public static final U.a_2 spinnerItemLambda = new U.a_2(-1710010890, ScreenItemLambda.WORKING_INDICATOR_ITEM, false);
    public ComposableLambdaHolderD() {}
}
