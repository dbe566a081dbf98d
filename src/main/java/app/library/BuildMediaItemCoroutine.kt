/*
 * Restarts a track from a millisecond position by fetching a stream URL at the current quality,
 * inserting it after the current item, jumping to it and removing the old item. pendingTrackId and
 * lastPosition are set before the controller is touched.
 */
package app.library

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController

import com.welrolia.music.data.local.TrackEntity

public suspend fun PlaybackController.buildMediaItemCoroutine(
    entity: TrackEntity,
    position: Long,
    controller: MediaController,
) {
    val quality = app.libraryRepository.currentQuality()
    // The position is sent in seconds, so 90500 ms becomes 90.5.
    val streamUrl = app.libraryRepository.streamUrl(entity.id, quality, position / 1000.0)
    pendingTrackId = entity.id
    lastPosition = position
    // The restarted stream takes the current item's place, so the queue's later tracks still play.
    val index = controller.currentMediaItemIndex
    controller.addMediaItem(
        index + 1,
        MediaItem.Builder()
            .setMediaId(entity.id.toString())
            .setUri(streamUrl)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(entity.title)
                    .setArtist(entity.artist)
                    .setAlbumTitle(entity.album)
                    .build()
            )
            .build()
    )
    // Seeking first moves playback off the old item, and once that item is removed the new one
    // shifts down to index.
    controller.seekTo(index + 1, 0)
    controller.removeMediaItem(index)
    controller.prepare()
    controller.play()
}
