/*
 * Player callback that feeds events back into a PlaybackController. B logs each state change with
 * the time since the last tap while a timing is active, S mirrors playWhenReady into the playing
 * flag and ends the timing, and J handles a change of media item. On that change, J either
 * consumes the controller's pending id or reports the previous track as finished and loads the new
 * track's entity.
 */
package app.library;

import android.os.SystemClock;
import android.util.Log;

public final class PlayerEventListener implements y1.T_2 {
    public final PlaybackController player;

    public PlayerEventListener(PlaybackController player) {
        this.player = player;
    }

    @Override
    public final void B(int state) {
        var controller = this.player;

        // Logs only between play() stamping tapTimeMillis and S() resetting it to 0.
        if (controller.tapTimeMillis > 0L) {
            int stateTag;
            String stateName;

            // State codes 1 to 4 map to IDLE, BUFFERING, READY and ENDED, and any other code
            // prints "?"; for example, state 3 arriving 420 ms after the tap logs "state=READY at
            // 420ms".
            if (state == 1) {
                stateTag = 0;
            } else if (state == 2) {
                stateTag = 1;
            } else if (state == 3) {
                stateTag = 2;
            } else if (state != 4) {
                stateTag = -1;
            } else {
                stateTag = 3;
            }

            if (stateTag == -1) {
                stateName = "?";
            } else if (stateTag == 0) {
                stateName = "IDLE";
            } else if (stateTag == 1) {
                stateName = "BUFFERING";
            } else if (stateTag == 2) {
                stateName = "READY";
            } else {
                stateName = "ENDED";
            }

            Log.i("AlterPerf", "  state=" + stateName + " at " + (SystemClock.elapsedRealtime() - controller.tapTimeMillis) + "ms");
        }

    }

    @Override
    public final void S(boolean playWhenReady) {
        var controller = this.player;
        // The playing flag is updated on every call, whether or not a timing is active.
        controller.isPlayingState.setValue(playWhenReady);

        if (playWhenReady && controller.tapTimeMillis > 0L) {
            var totalMs = SystemClock.elapsedRealtime() - controller.tapTimeMillis;
            // Resetting to 0 ends the timing, so tap-to-audio is logged once per play request and
            // B stops logging.
            controller.tapTimeMillis = 0L;
            Log.i("AlterPerf", "tap to audio: " + totalMs + "ms");
        }

    }

    @Override
    public final void J(y1.E_2 mediaItem, int reason) {
        Long trackId;

        if (mediaItem != null) {
            String mediaId = mediaItem.a;

            if (mediaId != null) {
                // The media id was built from the track id in buildMediaItem; N3.q_2.e0 converts
                // it back to a Long.
                trackId = (N3.q_2.e0(mediaId));
            } else {
                trackId = null;
            }
        } else {
            trackId = null;
        }

        var controller = this.player;

        // A transition to the pending id was requested by the controller, so the marker is
        // consumed and nothing is reported. A null trackId never equals it, so a null id always
        // takes the else branch.
        if (controller.pendingTrackId != null && controller.pendingTrackId.equals(trackId)) {
            controller.pendingTrackId = null;
        } else {
            // Any other transition ends the current track: reason 1 is reported as complete and
            // every other reason as a skip. The report reads the position before lastPosition is
            // reset.
            PlaybackController.reportEnd(controller, reason == 1);
            controller.lastPosition = 0L;

            if (trackId != null) {
                // Loads the new track's entity on the controller's scope; no load is started when
                // the id is null.
                LoadTrackEntity loader = new LoadTrackEntity(controller, trackId, null);
                Q3.z_2.t(controller.scope, null, null, loader, 3);
            }

        }
    }
}
