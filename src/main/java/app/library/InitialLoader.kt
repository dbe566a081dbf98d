package app.library

/** One-time startup load: sync the library, then refresh the playlists and the quarantine. */
internal suspend fun LibraryViewModel.loadInitialState() {
    // Runs in order: playlists and quarantine refresh only after the sync returns.
    sync()
    refreshPlaylists()
    refreshSettings()
}
