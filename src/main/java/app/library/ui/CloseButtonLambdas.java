package app.library.ui;

/**
 * Composable lambda for a standalone "Close" button.
 */
public abstract class CloseButtonLambdas {
    /**
     * Uses CLOSE_STANDALONE rather than CLOSE, so it shares no label instance with
     * PlaylistDialogLambdas.
     */
    public static final U.a_2 closeButton = new U.a_2(1424469390, TextButtonLabelLambda.CLOSE_STANDALONE, false);
}
