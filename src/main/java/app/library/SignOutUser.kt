package app.library

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Drops the active user session and resets the session state. */
fun LibraryViewModel.signOutUser() {
    viewModelScope.launch {
        // If signOut throws, none of the local state below is reset.
        libraryRepository.signOut()
        activeJob?.cancel(); activeJob = null
        pendingJob?.cancel(); pendingJob = null
        isRefreshing.value = false
        lastSyncError.value = null
        hasMore.value = false
        playlists.value = emptyList()
        transcript.value = emptyList()
        opsKeys.value = emptyList()
        uiState.value = LibraryUiState()
    }
}
