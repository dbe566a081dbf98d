/*
 * Holds the playback state the UI observes (current track, playing, busy, seeking, position,
 * duration, player state and error) and starts playback through the player handle. play stamps the
 * tap time and launches PrepareTrackCoroutine on the scope, and playList shuffles the list first
 * when asked. PlayerEventListener writes back into these fields and calls reportEnd on track
 * changes. buildMediaItem turns a QueueItem into a media item whose id is the track id.
 */
package app.library;

import android.net.Uri;
import android.os.SystemClock;

import r4.SelectionSections;

import com.welrolia.music.data.local.TrackEntity;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class PlaybackController {
    public final LibraryViewModel app;
    public final Q3.x_2 scope;
    public final M.h0_2 currentTrackState;
    public final M.h0_2 isPlayingState;
    public final M.h0_2 isBusyState;
    public final M.h0_2 isSeekingState;
    public final M.f0_2 positionState;
    public final M.f0_2 durationState;
    public final M.h0_2 playerState;
    public final M.h0_2 errorState;

    /**
     * Null until assigned from outside this class; while it is null, play returns without doing
     * anything.
     */
    public D2.z_2 player;
    public String sessionId;
    public String sourceId;
    /**
     * Elapsed-realtime time of the last play request. PlayerEventListener logs timings against it
     * and resets it to 0 once playback starts, so 0 means no timing is in progress.
     */
    public long tapTimeMillis;
    public long lastPosition;

    /**
     * Id of a track the controller switched to itself; the listener clears it on that transition
     * instead of reporting an end.
     */
    public Long pendingTrackId;
    public Long queuedId;

    public final PlayerEventListener listener;

    public PlaybackController(LibraryViewModel app, Q3.x_2 scope) {
        G3.l_2.e(scope, "scope");
        this.app = app;
        this.scope = scope;
        this.currentTrackState = M.d_2.J(null, M.U_2.n);
        this.isPlayingState = M.d_2.J(Boolean.FALSE, M.U_2.n);
        this.isBusyState = M.d_2.J(Boolean.FALSE, M.U_2.n);
        this.isSeekingState = M.d_2.J(Boolean.FALSE, M.U_2.n);
        // Position and duration start at 0; reportEnd reads position as milliseconds.
        this.positionState = new M.f0_2(0L);
        this.durationState = new M.f0_2(0L);
        this.playerState = M.d_2.J(u3.t_2.i, M.U_2.n);
        this.listener = new PlayerEventListener(this);
        this.errorState = M.d_2.J(null, M.U_2.n);
    }

    public static final void reportEnd(PlaybackController controller, boolean complete) {
        var track = controller.getCurrentTrack();
        if (track == null) {
            return;
        }
        // Converts milliseconds to seconds, so 4500 becomes 4.5; a negative value clamps to 0, and
        // anything under 1 s is then dropped before reporting.
        var completion = controller.positionState.j() / 1000.0;

        if (completion < 0.0) {
            completion = 0.0;
        }

        // Plays shorter than one second are not reported
        if (completion < 1.0) {
            return;
        }

        String reason = complete ? "complete" : "skip";

        // The report carries the track, the complete or skip reason, the seconds played, and the
        // controller's current source and session ids.
        controller.app.reportPlayback(track, reason, completion, controller.sourceId, controller.sessionId);
    }

    public static final y1.E_2 buildMediaItem(PlaybackController controller, QueueItem queueItem) {
        y1.t_2 clippingBuilder = new y1.t_2();
        y0.t0_2 drmBuilder = new y0.t0_2();
        List streamKeys = Collections.emptyList();
        m3.j0_2 subtitles = m3.j0_2.m;
        y1.x_2 liveBuilder = new y1.x_2();
        y1.A_2 requestMetadata = y1.A_2.d;
        // The track id becomes the media id, and PlayerEventListener.J parses it back into a Long
        // on each transition.
        var mediaId = String.valueOf(queueItem.track.getId());
        y1.w_2 drmConfiguration = null;
        Uri streamUri = null;
        String streamUrl = queueItem.streamUrl;

        // Without a URI, no local configuration is built below, so the item carries only its id
        // and metadata.
        if (streamUrl == null) {
            streamUri = null;
        } else {
            streamUri = Uri.parse(streamUrl);
        }

        var metadataBuilder = new y1.G();
        var track = queueItem.track;
        metadataBuilder.a = track.getTitle();
        metadataBuilder.b = track.getArtist();
        metadataBuilder.c = track.getAlbum();
        metadataBuilder.m = Uri.parse(queueItem.artworkUrl);

        var mediaMetadata = new y1.H_2(metadataBuilder);

        boolean drmConfigValid = false;

        // drmBuilder is freshly created here; the value passed to B1.b_2.i is true when field e is
        // null or a scheme UUID d is set.
        if (drmBuilder.e == null || (UUID) drmBuilder.d != null) {
            drmConfigValid = true;
        }

        B1.b_2.i(drmConfigValid);

        y1.z_2 localConfiguration = null;

        // Only a stream URI yields a local configuration, and the DRM configuration inside it is
        // attached only when a scheme UUID is present.
        if (streamUri != null) {
            UUID schemeUuid = (UUID) drmBuilder.d;

            if (schemeUuid != null) {
                drmConfiguration = new y1.w_2(drmBuilder);
            }

            localConfiguration = (new y1.z_2(streamUri, null, drmConfiguration, null, streamKeys, null, subtitles, -9223372036854775807L));
        }

        return new y1.E_2(mediaId, new y1.v_2(clippingBuilder), localConfiguration, new y1.y_2(liveBuilder), mediaMetadata, requestMetadata);
    }

    public final TrackEntity getCurrentTrack() {
        return (TrackEntity) this.currentTrackState.getValue();
    }

    public final void play(TrackEntity track, List tracks) {
        G3.l_2.e(track, "track");
        G3.l_2.e(tracks, "tracks");

        var mediaController = this.player;

        if (mediaController == null) {
            return;
        }

        // The tap time is stamped before launching, so the listener measures tap-to-audio latency
        // from this point; the preparation itself runs asynchronously in PrepareTrackCoroutine.
        this.tapTimeMillis = SystemClock.elapsedRealtime();
        Q3.z_2.t(this.scope, null, null, new PrepareTrackCoroutine(this, track, mediaController, tracks, null), 3);
    }

    public final void playList(List tracks, boolean shuffled, boolean repeat) {
        G3.l_2.e(tracks, "tracks");
        // An empty list returns early, before u3.l_2.D0 is asked for an element.
        if (tracks.isEmpty()) return;
        // isBusyState becomes true when shuffle or repeat is requested and false otherwise.
        this.isBusyState.setValue(shuffled || repeat);
        if (shuffled) {
            tracks = SelectionSections.shuffled(tracks);
        }
        // The track to play is taken from the possibly shuffled list by u3.l_2.D0, and that same
        // list is passed on as the queue.
        this.play((TrackEntity) u3.l_2.D0(tracks), tracks);
    }
}
