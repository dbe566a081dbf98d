package r4

import app.library.PlaybackController
import app.library.loadTracksForIds
import app.media.MediaControllerFacade
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Now Playing effect (ComposeSupport.NowPlayingScreen) that hands MainActivity's MediaController
 * to the PlaybackController: the controller plays through it, its listener follows the player, and
 * a queue the service already holds is shown at once.
 */
class BindControllerEffect(
    private val playback: PlaybackController,
    private val controller: D2.z_2?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val controller = controller ?: return
        playback.player = controller
        controller.addListener(playback.listener)
        playback.isPlayingState.value = controller.isPlaying
        val current = controller.currentMediaItem?.mediaId?.toLongOrNull() ?: return
        loadTracksForIds(playback, current, controller as MediaControllerFacade)
    }
}
