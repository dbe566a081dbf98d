package app.ui.library

import app.library.PlaybackController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.PlaybackProgressLoop(playback: PlaybackController) {
  while (true) {
    playback.player?.let { p ->
      val pos = p.currentPosition + playback.lastPosition
      playback.positionState.value = pos
      // Prefers the player's duration when positive (a stream restarted at lastPosition holds the
      // rest of the track); otherwise uses the track's seconds in milliseconds, e.g. 215.5 s gives
      // 215500. Gives 0 when neither is known.
      val dur = p.duration.takeIf { it > 0 }?.plus(playback.lastPosition)
        ?: (playback.currentTrack?.durationSec ?: 0.0).let { (it * 1000).toLong() }
      playback.durationState.value = dur
      // Once at least 30 s of a track have played, record it once in the recent history.
      val cur = playback.currentTrack
      if (cur != null && pos >= 30_000L && playback.queuedId != cur.id) {
        playback.queuedId = cur.id
        // The track moves to the front, any earlier copy is dropped, and at most 30 are kept.
        playback.app.history.value = (listOf(cur) + playback.app.history.value.filter { it.id != cur.id }).take(30)
        playback.app.networkQuality.value = playback.app.networkQuality.value + cur.id
      }
    }
    // Never exits by itself; it stops only when the coroutine is cancelled.
    delay(500)
  }
}

/** The loop as the shell starts it: a LaunchedEffect block (ComposeSupport.NowPlayingScreen). */
class PlaybackProgressLoop(
    private val playback: PlaybackController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.PlaybackProgressLoop(playback)
}
