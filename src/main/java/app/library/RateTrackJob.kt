package app.library

/**
 * Sends a rating for a track to the server.
 */
internal suspend fun rateTrack(viewModel: LibraryViewModel, trackId: Long, rating: String) {
    // Any return value is dropped; exceptions reach the caller.
    viewModel.libraryRepository.rate(trackId, rating)
}
