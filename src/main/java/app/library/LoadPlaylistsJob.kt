package app.library

internal class LoadPlaylistsJob(
    private val owner: LibraryViewModel
) { suspend fun execute() {
    owner.mutableQueue.value = owner.libraryRepository.playlists()
    owner.mutablePlaylists.value = owner.libraryRepository.recentPlaylists()
    // The track map loads last, after both playlist values are published.
    owner.loadPlaylistTrackMap()
} }
