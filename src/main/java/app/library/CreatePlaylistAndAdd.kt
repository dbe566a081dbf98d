package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun createPlaylistAndAdd(viewModel: LibraryViewModel, playlistName: String, trackIds: List<Long>) {
    val pl = viewModel.libraryRepository.createPlaylist(playlistName)
    // A null playlist or an empty track list skips adding, but the playlists still refresh.
    if (pl != null && trackIds.isNotEmpty()) {
        viewModel.libraryRepository.addToPlaylist(pl.id, trackIds)
    }
    viewModel.refreshPlaylists()
}

/** The job as the Java screens launch it: `new CreatePlaylistAndAdd(..., null)`, a suspend lambda; the last argument is unused. */
class CreatePlaylistAndAdd(private val vm: LibraryViewModel, private val name: String, private val trackIds: List<Long>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = createPlaylistAndAdd(vm, name, trackIds)
}
