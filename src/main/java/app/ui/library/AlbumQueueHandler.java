/*
 * Starts album playback from either a single track or a whole-queue action. invoke sets
 * session.sessionId to "album" and session.sourceId to a value built from the album, then passes
 * queue to PlaybackController play or playList depending on variant.
 */
package app.ui.library;

import F3.c_2;
import G3.l_2;
import app.library.Album;
import app.library.PlaybackController;
import com.welrolia.music.data.local.TrackEntity;
import java.util.List;
import t3.z_2;

public final class AlbumQueueHandler implements c_2 {

    public final int variant;
    public final PlaybackController session;
    public final Album album;
    public final List queue;

    public AlbumQueueHandler(final PlaybackController session, final Album album, final List list, final int variant) {
        this.variant = variant;
        this.session = session;
        this.album = album;
        this.queue = list;
    }

    @Override
    public final Object invoke(final Object object) {
        switch (variant) {
            case 0:
                final TrackEntity trackEntity = (TrackEntity) object;
                l_2.e(trackEntity, "it");
                // sourceId joins the artist and the album with a pipe, so albumArtist Nina and
                // album Blue give Nina|Blue.
                String sourceId = album.albumArtist + "|" + album.album;
                session.sessionId = "album";
                session.sourceId = sourceId;
                session.play(trackEntity, queue);
                return z_2.a;
            default:
                // Any variant other than 0 expects a Boolean here; a null object throws
                // NullPointerException on unboxing, and another type throws ClassCastException.
                final boolean booleanValue = (Boolean) object;
                sourceId = album.albumArtist + "|" + album.album;
                session.sessionId = "album";
                session.sourceId = sourceId;
                session.playList(queue, booleanValue, false);
                return z_2.a;
        }
    }
}
