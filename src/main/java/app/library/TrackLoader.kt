/*
 * Requests a track's artwork at the given size and discards the returned image.
 */
package app.library

internal suspend fun loadTrack(viewModel: LibraryViewModel, trackId: Long, size: ArtworkSize) {
    fetchArtwork(viewModel, trackId, size)
}
