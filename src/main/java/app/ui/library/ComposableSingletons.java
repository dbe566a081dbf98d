/*
 * Holds eleven shared U.a_2 instances. Each is built once during class initialization from an
 * integer constant, a content object taken from ScreenComposables or ScreenItemLambda, and false,
 * so every reader gets the same final object.
 */
package app.ui.library;

public abstract class ComposableSingletons {
    public static final U.a_2 albumRowContent;
    public static final U.a_2 emptyPlaylistContent;
    public static final U.a_2 emptyStateContent;
    public static final U.a_2 errorBannerContent;
    public static final U.a_2 libraryAppBarContent;
    public static final U.a_2 libraryTabContent;
    public static final U.a_2 loadingContent;
    public static final U.a_2 playlistRowContent;
    public static final U.a_2 searchBarContent;
    /**
     * These two inline initializers run before the static block because Java initializes statics
     * in textual order. The other nine fields are assigned inside the block, each exactly once, as
     * final fields require.
     */
    public static final U.a_2 artistRowContent = new U.a_2(-706396570, ScreenComposables.songsStayTextSlot, false);
    public static final U.a_2 trackRowContent = new U.a_2(1296045534, ScreenItemLambda.DELETE_LABEL, false);

    static {
        ScreenItemLambda createButton = ScreenItemLambda.CREATE_LABEL;
        libraryAppBarContent = new U.a_2(1515767339, createButton, false);
        libraryTabContent = new U.a_2(1901629741, ScreenItemLambda.CANCEL_CREATE_LABEL, false);
        searchBarContent = new U.a_2(-1955317454, ScreenComposables.newPlaylistTitleSlot, false);
        emptyStateContent = new U.a_2(2086168811, ScreenComposables.deleteIconSlot, false);
        playlistRowContent = new U.a_2(159276588, ScreenComposables.nameTitleSlot, false);
        emptyPlaylistContent = new U.a_2(-2140085508, ScreenComposables.backButtonSlotTwo, false);
        loadingContent = new U.a_2(-1817180371, ScreenComposables.backButtonSlot, false);
        albumRowContent = new U.a_2(-428796704, ScreenItemLambda.CANCEL_DELETE_LABEL, false);
        errorBannerContent = new U.a_2(1873960342, ScreenItemLambda.EMPTY_PLAYLIST, false);
    }
}
