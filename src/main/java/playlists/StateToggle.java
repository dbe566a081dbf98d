package playlists;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.library.ui.PlaylistDialogLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Missing from the tree: the new-playlist dialog's slots over one state (OpsUi.AddToPlaylistSheet):
 * kind 0 the "Cancel" button over `creating`, kind 1 the name field over `newName`.
 */
public final class StateToggle implements Function2<Object, Object, Object> {
    private final MutableState state;
    private final int kind;

    public StateToggle(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (kind == 0) {
            PlaylistDialogSlots.CancelCreateButton(state, PlaylistDialogLambdas.cancelButton, composer, 0);
        } else {
            PlaylistDialogSlots.PlaylistNameField(state, PlaylistDialogLambdas.nameLabel, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
