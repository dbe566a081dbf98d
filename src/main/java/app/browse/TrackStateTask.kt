package app.browse

import com.welrolia.music.data.LibraryRepository
import com.welrolia.music.playback.AlterPlaybackService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the track's stored state ("neutral" when there is no track or no
 * stored state) and applies it to the playback service on the main thread.
 */
class TrackStateTask(
    private val trackId: Long?,
    private val repository: LibraryRepository,
    private val playbackService: AlterPlaybackService,
    private val shuffle: Boolean,
    private val queueIndex: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()


    /**
     * The repository lookup runs on the caller's dispatcher; only the apply step switches threads.
     */
    suspend operator fun invoke() {
        val id = trackId
        // A null id skips the lookup; a missing track or state also ends up "neutral" below.
        val initialState = if (id == null) "neutral"
        else repository.track(id)?.state
        val state = initialState ?: "neutral"

        // Hand the state to the player on the main thread.
        withContext(Dispatchers.Main) {
            PlaybackStateUpdate(playbackService, state, shuffle, queueIndex, null).invokeSuspend(Unit)
        }
    }
}
