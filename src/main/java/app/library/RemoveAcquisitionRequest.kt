package app.library

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Cancels a request on the server and removes it from the offline list. */
fun LibraryViewModel.removeAcquisitionRequest(id: Long) {
    viewModelScope.launch {
        // If cancelRequest throws, the offline list keeps the entry.
        libraryRepository.cancelRequest(id)
        // Drop it from the local list right away.
        requests.value = requests.value.filter { it.id != id }
    }
}

/** The job as the Java screens launch it: `new RemoveAcquisitionRequest(..., null)`, a suspend lambda; the last argument is unused. */
class RemoveAcquisitionRequest(private val vm: LibraryViewModel, private val id: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.removeAcquisitionRequest(id)
}
