package app.library

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Drops the active user session and resets the session state. */
fun LibraryViewModel.signOutUser() {
    viewModelScope.launch {
        // If signOut throws, none of the local state below is reset.
        repo.signOut()
        loginJob?.cancel(); loginJob = null
        pollJob?.cancel(); pollJob = null
        isRefreshing.value = false
        syncError.value = null
        hasMore.value = false
        playlists.value = emptyList()
        transcript.value = emptyList()
        opsKeys.value = false
        uiState.value = LibraryUiState()
    }
}
