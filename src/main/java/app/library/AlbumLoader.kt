package app.library

internal suspend fun loadAlbum(viewModel: LibraryViewModel, albumId: Long) {
    // Overwrites the artwork state; exceptions are not caught here.
    viewModel.artwork.value = viewModel.libraryRepository.catalogAlbum(albumId)
}
