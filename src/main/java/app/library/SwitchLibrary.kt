package app.library

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Switches the active library, applies the choice, drops the local library copy, then refetches
 * everything. A failed switch is logged.
 */
fun LibraryViewModel.switchLibrary(libraryId: Long) {
    viewModelScope.launch {
        // Only chooseLibrary is guarded; exceptions from the onSuccess steps propagate.
        runCatching { libraryRepository.chooseLibrary(libraryId) }
            .onSuccess {
                libraryChoices.value = it
                applyActiveLibrary()
                // The local copy is dropped after applying the choice, so the refreshes refill it
                // from the new library.
                libraryRepository.clearLocalLibrary()
                sync(); refreshPlaylists(); refreshSettings(); refreshDownloads(); reloadAll()
            }
            .onFailure { Log.w("AlterVM", "could not switch library: ${it.message}") }
    }
}

/** The job as the Java screens launch it: `new SwitchLibrary(..., null)`, a suspend lambda; the last argument is unused. */
class SwitchLibrary(private val vm: LibraryViewModel, private val libraryId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.switchLibrary(libraryId)
}
