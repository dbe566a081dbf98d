package app.library

suspend fun createPlaylistAndAdd(viewModel: LibraryViewModel, playlistName: String, trackIds: List<Long>) {
    val pl = viewModel.libraryRepository.createPlaylist(playlistName)
    // A null playlist or an empty track list skips adding, but the playlists still refresh.
    if (pl != null && trackIds.isNotEmpty()) {
        viewModel.libraryRepository.addToPlaylist(pl.id, trackIds)
    }
    viewModel.refreshPlaylists()
}
