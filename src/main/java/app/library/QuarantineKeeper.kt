package app.library

internal suspend fun keepQuarantined(viewModel: LibraryViewModel, trackId: Long) {
    viewModel.libraryRepository.keepQuarantined(trackId)
    // Refresh runs only after the keep succeeds; an exception skips it.
    viewModel.refreshQuarantine()
}
