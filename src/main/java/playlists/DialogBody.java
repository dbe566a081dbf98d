package playlists;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.library.ui.PlaylistDialogLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Missing from the tree: the new-playlist dialog's confirm button (OpsUi.AddToPlaylistSheet):
 * "Create and add" (PlaylistDialogSlots.CreateAndAddButton).
 */
public final class DialogBody implements Function2<Object, Object, Object> {
    private final Function1 onCreateAndAdd;
    private final Function0 onDismiss;
    private final MutableState newName;
    private final MutableState creating;

    public DialogBody(Function1 onCreateAndAdd, Function0 onDismiss, MutableState newName, MutableState creating) {
        this.onCreateAndAdd = onCreateAndAdd;
        this.onDismiss = onDismiss;
        this.newName = newName;
        this.creating = creating;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PlaylistDialogSlots.CreateAndAddButton(onCreateAndAdd, onDismiss, newName, creating,
                    PlaylistDialogLambdas.createAndAddButton, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
