/*
 * Removes downloads for the given track entities by passing only their ids to the repository's
 * removeDownloads; invoking it with a scope runs the same removal.
 */
package app.library

import com.welrolia.music.data.local.TrackEntity
import com.welrolia.music.data.removeDownloads

internal class RemoveDownloadsJob(
    private val owner: LibraryViewModel,
    private val entities: List<TrackEntity>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit { suspend fun execute() {
    owner.libraryRepository.removeDownloads(entities.map { it.id })
}
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = execute()
}
