/*
 * Looks up a track by id and, when it exists, makes it the controller's current track and reports
 * a playback start; LoadTrackEntity wraps this as a suspend lambda.
 */
package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun loadTrackEntity(controller: PlaybackController, trackId: Long) {
    // An unknown id leaves the current track untouched and reports nothing.
    controller.app.libraryRepository.track(trackId)?.let { track ->
        controller.currentTrackState.value = track
        // The start is reported at position 0.0 with the controller's session and source ids.
        controller.app.reportPlayback(track, "start", 0.0, sessionId = controller.sessionId, source = controller.sourceId)
    }
}

class LoadTrackEntity(
    private val controller: PlaybackController,
    private val trackId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = loadTrackEntity(controller, trackId)
}
