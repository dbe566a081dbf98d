package app.library

internal suspend fun loadArtist(viewModel: LibraryViewModel, artistId: Long, artistName: String) {
    // Replaces artistState with the catalog result; failures are not caught here.
    viewModel.artistState.value = viewModel.libraryRepository.catalogArtist(artistId, artistName)
}
