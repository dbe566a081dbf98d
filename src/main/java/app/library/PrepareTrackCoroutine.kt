/*
 * Starts a tapped track at once as a lone media item, then builds the full queue and inserts the
 * other items around it. Before that, the previous playback is reported as ended. Per-stage
 * timings are logged and a start event is reported. The class lets callers run the function as a
 * suspend lambda.
 */
package app.library

import android.os.SystemClock
import android.util.Log
import androidx.media3.session.MediaController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.welrolia.music.data.local.TrackEntity

public suspend fun PlaybackController.prepareTrackCoroutine(
    entity: TrackEntity,
    controller: MediaController,
    queue: List<TrackEntity>,
) {
    PlaybackController.reportEnd(this, true)

    val tPrepare = SystemClock.elapsedRealtime()
    val currentItem = app.buildQueueItem(entity, quality = null)
    val tAfterItem = SystemClock.elapsedRealtime()
    pendingTrackId = entity.id
    controller.setMediaItem(PlaybackController.buildMediaItem(this, currentItem))
    controller.prepare()
    controller.play()
    val tAfterPrepare = SystemClock.elapsedRealtime()
    // Timing breakdown: dispatch / buildItem / prepare.
    Log.i("PlayerPerf", "dispatch=${tPrepare - tapTimeMillis}ms buildItem=${tAfterItem - tPrepare}ms prepare=${tAfterPrepare - tAfterItem}ms")
    lastPosition = 0
    currentTrackState.value = entity
    playerState.value = listOf(entity)
    app.reportPlayback(entity, "start", 0.0, source = sourceId, sessionId = sessionId)

    // When isBusyState is true, the tapped track leads and the rest of the queue is shuffled.
    val normalizedQueue = if (isBusyState.value as Boolean) {
        listOf(entity) + (queue - entity).shuffled()
    } else {
        queue
    }

    // A track that is absent from the queue falls back to index 0.
    val queueIndex = normalizedQueue.indexOfFirst { it.id == entity.id }.takeIf { it >= 0 } ?: 0
    val tspb = app.buildQueue(normalizedQueue, queueIndex, quality = null)
    val trimmed = tspb.first
    val newIndex = tspb.second
    // Skip the result if the controller has already moved on to another item.
    val currentMediaItem = controller.currentMediaItem
    val expectedMediaId = entity.id.toString()
    if (currentMediaItem?.mediaId != expectedMediaId) return

    // before goes ahead of the playing item and after goes behind it. For example, size 5 with
    // newIndex 2 inserts items 0..1 at 0 and items 3..4 at 3.
    val before = trimmed.subList(0, newIndex)
    val afterStart = newIndex + 1
    // coerceAtMost keeps the sublist start within the list's bounds.
    val afterEnd = afterStart.coerceAtMost(trimmed.size)
    val after = trimmed.subList(afterEnd, trimmed.size)
    if (before.isNotEmpty()) {
        controller.addMediaItems(
            0,
            before.map { track -> PlaybackController.buildMediaItem(this, track) }
        )
    }
    if (after.isNotEmpty()) {
        controller.addMediaItems(
            before.size + 1,
            after.map { track -> PlaybackController.buildMediaItem(this, track) }
        )
    }

    // playerState shows the tapped track alone until the full queue replaces it here.
    playerState.value = trimmed.map { it.track }
}

class PrepareTrackCoroutine(
    private val playback: PlaybackController,
    private val entity: TrackEntity,
    private val controller: MediaController,
    private val queue: List<TrackEntity>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = playback.prepareTrackCoroutine(entity, controller, queue)
}
