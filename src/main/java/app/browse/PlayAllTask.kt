/*
 * Builds a play-all queue from the resolver's "songs" track items, starting at the first item at
 * position zero; an empty selection throws instead of returning an empty queue.
 */
package app.browse

import androidx.media3.session.MediaSession

class PlayAllTask(
    private val source: MediaItemResolver,
) {

    suspend operator fun invoke(): MediaSession.MediaItemsWithStartPosition {
        val list = source.filterTrackItems("songs")
        if (list.isEmpty()) throw UnsupportedOperationException(
            "Nothing to play."
        )
        val items = source.resolvePlayableItems(list)
        return MediaSession.MediaItemsWithStartPosition(items, 0, 0L)
    }
}
