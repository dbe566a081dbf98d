/*
 * Fills the owner's full and recent playlist states from the repository, then refreshes playlist
 * covers.
 */
package app.library

internal class LoadPlaylistsJob(
    private val owner: LibraryViewModel
) { suspend fun execute() {
    owner.playlists.value = owner.libraryRepository.playlists()
    owner.recentPlaylists.value = owner.libraryRepository.recentPlaylists()
    owner.refreshPlaylistCovers()
} }
