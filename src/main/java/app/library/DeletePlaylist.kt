/*
 * Deletes the playlist through the repository, then reloads the view model's playlists.
 */
package app.library

suspend fun deletePlaylist(viewModel: LibraryViewModel, playlistId: Long) {
    viewModel.libraryRepository.deletePlaylist(playlistId)
    viewModel.refreshPlaylists()
}
