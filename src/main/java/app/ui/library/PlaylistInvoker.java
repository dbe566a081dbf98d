/*
 * Wraps a callback and one playlist so that run hands the stored playlist to the callback and then
 * returns Unit.
 */
package app.ui.library;

import com.welrolia.music.data.remote.PlaylistDto;

import functions.ActionCallback;
import app.callback.Callback;
import app.core.Unit;

public final class PlaylistInvoker implements Callback {
    public final PlaylistDto playlist;
    public final int kind;
    public final ActionCallback callback;

    public PlaylistInvoker(ActionCallback actionCallback, PlaylistDto playlistDto, int i) {
        this.kind = i;
        this.callback = actionCallback;
        this.playlist = playlistDto;
    }

    @Override
    public final Object run() {
        // Both branches call the callback with the same playlist, so kind does not change the
        // outcome.
        switch (kind) {
            case 0:
                callback.invoke(playlist);
                return Unit.INSTANCE;
            default:
                callback.invoke(playlist);
                return Unit.INSTANCE;
        }
    }
}
