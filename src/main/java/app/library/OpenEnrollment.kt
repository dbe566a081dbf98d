package app.library

internal suspend fun openEnrollment(viewModel: LibraryViewModel, courseKey: String, index: Int) {
    // Any failure is ignored, so the catalog refreshes regardless.
    runCatching { viewModel.libraryRepository.openEnrollment(courseKey, index) }
    refreshRequests(viewModel)
}
