/*
 * Mirrors each track snapshot from the view model's track state into its UI state, replacing only
 * the loading flag and the track, artist and album fields.
 */
package app.library

/** Copies track snapshots into the UI state. Runs until cancelled. */
internal suspend fun collectTracks(vm: LibraryViewModel) {
    vm.trackState.collect { snapshot ->
        vm.uiState.value = vm.uiState.value.copy(
            loading = snapshot.loading,
            tracks = snapshot.tracks,
            artists = snapshot.artists,
            albums = snapshot.albums,
            originalTracks = snapshot.allTracks,
            originalAlbums = snapshot.originalAlbums,
            albumNames = snapshot.albumNames,
        )
    }
}
