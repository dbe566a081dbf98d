package app.library

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Reads the session token and username and, if a token exists, prewarms the
 *  repository and starts the library loads. */
internal suspend fun loadSession(vm: LibraryViewModel) {
    val url = vm.libraryRepository.settings.currentToken()
    val email = vm.libraryRepository.settings.username.first()
    // Loading is cleared even with no token, so a signed-out screen stops waiting.
    vm.uiState.value = vm.uiState.value.copy(signedIn = !url.isNullOrBlank(), username = email, loading = false)
    if (url.isNullOrBlank()) return
    val scope = vm.viewModelScope
    vm.libraryRepository.prewarm(scope)
    vm.sync()
    vm.refreshDownloads()
    // Launched into the view-model scope: these run concurrently and end when it is cleared.
    scope.launch { loadLibraries(vm) }
    scope.launch { AccentCacheFetchJob(vm).execute() }
    vm.refreshPlaylists()
    vm.refreshSettings()
}
