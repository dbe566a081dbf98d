package app.library

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Debounced catalogue search: marks the search as running, waits briefly, then publishes
 * the results of the trimmed query.
 */
fun LibraryViewModel.debouncedSearch(query: String) {
    // Cancelling the previous job means only a query left untouched for 350 ms publishes results.
    searchJob?.cancel()
    val q = query.trim()
    searchJob = viewModelScope.launch {
        isSearching.value = true
        delay(350) // breathe until the keyboard settles
        catalog.value = libraryRepository.catalogSearch(q)
        isSearching.value = false
    }
}

/** The job as the Java screens launch it: `new DebouncedSearch(..., null)`, a suspend lambda; the last argument is unused. */
class DebouncedSearch(private val vm: LibraryViewModel, private val query: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.catalogQuery = query.trim()
        vm.debouncedSearch(query)
    }
}
