/*
 * Holds six shared U.a_2 instances for the playlist dialogs' buttons, title and name label. Each
 * is built once from a fixed int, one of the TextButtonLabelLambda or DialogTitleLambda
 * singletons, and false.
 */
package app.library.ui;

/**
 * Composable lambdas for the playlist dialogs.
 */
public abstract class PlaylistDialogLambdas {
    public static final U.a_2 createAndAddButton = new U.a_2(580606705, TextButtonLabelLambda.CREATE_AND_ADD, false);
    public static final U.a_2 cancelButton = new U.a_2(-1144001617, TextButtonLabelLambda.CANCEL, false);
    public static final U.a_2 newPlaylistTitle = new U.a_2(-372729590, DialogTitleLambda.NEW_PLAYLIST, false);
    public static final U.a_2 nameLabel = new U.a_2(572825808, DialogTitleLambda.NAME, false);
    /**
     * Uses CLOSE (variant 2), not CLOSE_STANDALONE; both render "Close".
     */
    public static final U.a_2 closeButton = new U.a_2(1784369430, TextButtonLabelLambda.CLOSE, false);
    public static final U.a_2 addToPlaylistTitle = new U.a_2(-77485457, DialogTitleLambda.ADD_TO_PLAYLIST, false);
}
