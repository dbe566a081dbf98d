package playlists;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ops.ui.OpsUi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Missing from the tree: the restart lambda of OpsUi.AddToPlaylistSheet (both of its exits, kind 0
 * and 1): composes the sheet again with the same arguments, its changed flags forced.
 */
public final class SheetUpdate implements Function2<Object, Object, Object> {
    private final String trackTitle;
    private final List playlists;
    private final functions.Callback onDismiss;
    private final functions.ActionCallback onAdd;
    private final functions.ActionCallback onCreateAndAdd;
    private final int changed;
    private final int kind;

    public SheetUpdate(String trackTitle, List playlists, functions.Callback onDismiss, functions.ActionCallback onAdd,
                       functions.ActionCallback onCreateAndAdd, int changed, int kind) {
        this.trackTitle = trackTitle;
        this.playlists = playlists;
        this.onDismiss = onDismiss;
        this.onAdd = onAdd;
        this.onCreateAndAdd = onCreateAndAdd;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignoredChanged) {
        OpsUi.AddToPlaylistSheet(trackTitle, playlists, onDismiss, onAdd, onCreateAndAdd, (runtime.Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
