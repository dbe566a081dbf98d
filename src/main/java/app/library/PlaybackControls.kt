package app.library

import androidx.media3.common.Player
import androidx.media3.session.MediaController
import kotlinx.coroutines.launch

/*
 * The expanded player's controls that PlaybackController has no member for (its bound references
 * "previous", "seekTo", "rate", "toggleShuffle", "toggleRepeat"). Play/pause and next are
 * PlayerControlAction's own branches. Shuffle and repeat are kept in isBusyState (which playList
 * sets from its shuffle flag and PrepareTrackCoroutine reads to shuffle the queue) and
 * isSeekingState, and handed to the session.
 */

/** Back to the previous item, or to the start of this one past Media3's threshold. */
fun PlaybackController.previous() {
    player?.seekToPrevious()
}

/** Seeks the current track: its stream restarts there (BuildMediaItemCoroutine.kt); the position shows at once instead of at the next tick. */
fun PlaybackController.seekTo(positionMs: Long) {
    val player = player ?: return
    val track = currentTrack ?: return
    positionState.longValue = positionMs
    scope.launch { buildMediaItemCoroutine(track, positionMs, player as MediaController) }
}

/** Sets the current track's state ("favorited", "disliked", "neutral"): shown at once, sent by the next sync. */
fun PlaybackController.rate(state: String) {
    val track = currentTrack ?: return
    currentTrackState.value = track.copy(state = state)
    scope.launch { rateTrack(app, track.id, state) }
}

fun PlaybackController.toggleShuffle() {
    val on = !(isBusyState.value as Boolean)
    isBusyState.value = on
    player?.shuffleModeEnabled = on
}

/** Repeat is on (the whole queue) or off. */
fun PlaybackController.toggleRepeat() {
    val on = !(isSeekingState.value as Boolean)
    isSeekingState.value = on
    player?.repeatMode = if (on) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
}
