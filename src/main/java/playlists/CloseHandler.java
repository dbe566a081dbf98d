package playlists;

import androidx.compose.runtime.Composer;

import app.library.ui.PlaylistDialogLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Missing from the tree: the add-to-playlist list dialog's confirm button (OpsUi.AddToPlaylistSheet,
 * kind 0): "Close" (PlaylistDialogSlots.CloseSheetButton).
 */
public final class CloseHandler implements Function2<Object, Object, Object> {
    private final int kind;
    private final Function0 onDismiss;

    public CloseHandler(int kind, Function0 onDismiss) {
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PlaylistDialogSlots.CloseSheetButton(onDismiss, PlaylistDialogLambdas.closeButton, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
