package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun loadAlbum(viewModel: LibraryViewModel, albumId: Long) {
    // Overwrites the artwork state; exceptions are not caught here.
    viewModel.artwork.value = viewModel.libraryRepository.catalogAlbum(albumId)
}

/** The job as the Java screens launch it: `new AlbumLoader(..., null)`, a suspend lambda; the last argument is unused. */
class AlbumLoader(private val vm: LibraryViewModel, private val albumId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAlbum(vm, albumId)
}
