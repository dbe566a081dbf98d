package app.library

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Drops the active user session and resets the session state. */
fun LibraryViewModel.signOutUser() {
    viewModelScope.launch {
        // If signOut throws, none of the local state below is reset.
        libraryRepository.signOut()
        activeJob?.cancel(); activeJob = null
        pendingJob?.cancel(); pendingJob = null
        pushJob?.cancel(); pushJob = null
        isRefreshing.value = false
        lastSyncError.value = null
        hasMore.value = false
        playlists.value = emptyList()
        transcript.value = emptyList()
        opsKeys.value = emptyList()
        uiState.value = LibraryUiState(syncedTracks = uiState.value.syncedTracks) // the local library stays
    }
}

/** The job as the Java screens launch it: `new SignOutUser(..., null)`, a suspend lambda; the last argument is unused. */
class SignOutUser(private val vm: LibraryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.signOutUser()
}
