package app.library

/**
 * The catalog refresh runs after the close attempt, whatever the result.
 */
suspend fun closeEnrollment(viewModel: LibraryViewModel, enrollmentId: Long) {
    // A failure is ignored; the catalog is refreshed either way.
    runCatching {
        viewModel.libraryRepository.closeEnrollment(enrollmentId)
    }
    refreshRequests(viewModel)
}
