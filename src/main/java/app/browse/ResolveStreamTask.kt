/*
 * Looks a track up by id in the browse tree and wraps it as a single-item result; an id with no
 * match becomes an error result with code -3.
 */
package app.browse

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult

class ResolveStreamTask(
    private val source: MediaItemResolver,
    private val trackId: String,
) {

    suspend operator fun invoke(): LibraryResult<MediaItem> {
        val item = BrowseTree.findItem(source.repository, trackId)
            ?: return LibraryResult.ofError(-3)
        return LibraryResult.ofItem(item, null)
    }
}
