package app.library

internal suspend fun markNotificationRead(viewModel: LibraryViewModel, notificationId: Long) {
    // Errors from marking are swallowed; the refresh always follows.
    runCatching {
        viewModel.libraryRepository.markNotificationRead(notificationId)
    }
    viewModel.refreshDownloads()
}
