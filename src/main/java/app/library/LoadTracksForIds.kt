/*
 * Refreshes a playback controller from its media queue: it sets the current track, then rebuilds
 * the player state as the known tracks of the timeline windows, in window order. LoadTracksForIds
 * wraps this as a suspend lambda.
 */
package app.library

import app.media.MediaControllerFacade

/**
 * Example: windows with media ids "7", "x" and "9", where 9 is unknown, yield a player state of
 * just track 7.
 */
internal suspend fun loadTracksForIds(controller: PlaybackController, trackId: Long, queue: MediaControllerFacade) {
    // Unlike loadTrackEntity, an unknown id here sets the current track to null.
    controller.currentTrackState.value = controller.app.libraryRepository.track(trackId)
    // Resolve the queued media ids back to tracks, skipping ids that do not parse or are unknown
    controller.playerState.value = (0 until queue.currentTimeline().windowCount())
        .mapNotNull { runCatching { queue.currentTimeline().getWindow(it, queue.window, 0L).mediaItem.mediaId.toLongOrNull() }.getOrNull() }
        .mapNotNull { controller.app.libraryRepository.track(it) }
}

class LoadTracksForIds(
    private val controller: PlaybackController,
    private val trackId: Long,
    private val queue: MediaControllerFacade,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = loadTracksForIds(controller, trackId, queue)
}
