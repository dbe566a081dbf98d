package app.library

internal suspend fun markAllNotificationsRead(viewModel: LibraryViewModel) {
    // A failed mark is swallowed, so downloads still refresh.
    runCatching {
        viewModel.libraryRepository.markAllNotificationsRead()
    }
    viewModel.refreshDownloads()
}
