/*
 * Adapts an album click into a no-argument callback: invoking it passes the stored album to
 * onClick and returns Unit. Both switch branches make that same call, so the value of variant does
 * not change what happens.
 */
package app.ui.library;

import com.welrolia.music.data.remote.CatalogAlbumDto;

import functions.ActionCallback;
import functions.Callback;
import core.Unit;

/**
 * Passes the album to the click callback.
 */
public final class AlbumClickAction implements Callback {

    public final int variant;

    public final ActionCallback onClick;

    public final CatalogAlbumDto album;

    public AlbumClickAction(ActionCallback onClick, CatalogAlbumDto album, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.album = album;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                onClick.invoke(album);
                return Unit.INSTANCE;
            }

            default: {
                onClick.invoke(album);
                return Unit.INSTANCE;
            }
        }
    }
}
