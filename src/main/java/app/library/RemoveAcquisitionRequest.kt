package app.library

import androidx.lifecycle.viewModelScope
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
