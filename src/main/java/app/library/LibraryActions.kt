package app.library

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Missing from the first commit: the effect the ops screen (OpsUi.OpsScreen) hands to
 * DisposableEffect as `new LibraryActions(viewModel, 4)`. Mode 4, the only one a caller names:
 * on entering, the key sync (OpsKeySyncCoroutine) runs unless one is running; on leaving, the key
 * pollers it started stop.
 */
class LibraryActions(private val viewModel: LibraryViewModel, private val mode: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.startOpsKeySync()
        return scope.onDispose {
            viewModel.activeJob?.cancel()
            viewModel.pendingJob?.cancel()
        }
    }
}

/** Starts OpsKeySyncCoroutine unless one runs (it clears `syncing` when it ends). */
internal fun LibraryViewModel.startOpsKeySync() {
    if (syncing) return
    syncing = true
    viewModelScope.launch { opsKeySyncCoroutine() }
}
