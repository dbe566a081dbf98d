package app.library

/** Fetches the user's follows into {@link LibraryViewModel#importQueue}. */
internal suspend fun loadFollows(vm: LibraryViewModel) {
    // Replaces the queue outright; unlike the other loaders, a failure here propagates.
    vm.importQueue.value = vm.libraryRepository.follows()
}
