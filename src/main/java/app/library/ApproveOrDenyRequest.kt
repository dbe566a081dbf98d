package app.library

/**
 * approve=true approves and false denies. Either way the catalog refreshes afterwards.
 */
suspend fun approveOrDenyRequest(viewModel: LibraryViewModel, approve: Boolean, requestId: Long) {
    // A failure is ignored; the catalog is refreshed either way.
    runCatching {
        if (approve) {
            viewModel.libraryRepository.approveRequest(requestId)
        } else {
            viewModel.libraryRepository.denyRequest(requestId)
        }
    }
    refreshRequests(viewModel)
}
