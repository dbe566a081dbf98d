/*
 * Holds four shared static U.a_2 instances, each built once at class initialization from a fixed
 * int key, a MusicBarContent or ScreenItemLambda value, and false.
 */
package app.ui.library;

public abstract class ComposableLambdaHolderA {
    public static final U.a_2 dismissButtonLambda = new U.a_2(-2074428605, MusicBarContent.DismissButton, false);
    public static final U.a_2 libraryBooksLambda = new U.a_2(-1813282784, MusicBarContent.LibraryBooksAction, false);
    public static final U.a_2 loadingIndicatorLambda = new U.a_2(1366213081, ScreenItemLambda.LOADING_ITEM, false);
    public static final U.a_2 moreMenuIconLambda = new U.a_2(-455543382, MusicBarContent.MoreMenuIcon, false);
    public ComposableLambdaHolderA() {}
}
