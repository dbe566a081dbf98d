package app.library.ui

import androidx.compose.runtime.MutableState
import app.library.LibraryViewModel
import app.library.ArtworkSize
import app.library.fetchArtwork

/**
 * Clears [state], then sets it to what [ResultCache.fetch] returns for [key].
 */
suspend fun StateLoader(
    key: Long, repo: LibraryViewModel, cache: ArtworkSize, state: MutableState<f0.g_2?>,
) {
    // Cleared first so the previous key's result isn't shown while fetch suspends.
    state.value = null
    state.value = fetchArtwork(repo, key, cache)
}
