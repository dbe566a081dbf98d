/*
 * Adds track ids to one playlist through the owner's repository, then reloads the owner's
 * playlists; invoking it with a scope runs the same steps.
 */
package app.library

internal class AddTracksToPlaylistJob(
    private val owner: LibraryViewModel,
    private val playlistId: Long,
    private val trackIds: List<Long>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit { suspend fun execute() {
    owner.libraryRepository.addToPlaylist(playlistId, trackIds)
    owner.refreshPlaylists()
}
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = execute()
}
