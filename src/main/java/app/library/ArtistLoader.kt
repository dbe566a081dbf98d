package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun loadArtist(viewModel: LibraryViewModel, artistId: Long, artistName: String) {
    // Replaces artistState with the catalog result; failures are not caught here.
    viewModel.artistState.value = viewModel.libraryRepository.catalogArtist(artistId, artistName)
}

/** The job as the Java screens launch it: `new ArtistLoader(..., null)`, a suspend lambda; the last argument is unused. */
class ArtistLoader(private val vm: LibraryViewModel, private val artistId: Long, private val name: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadArtist(vm, artistId, name)
}
