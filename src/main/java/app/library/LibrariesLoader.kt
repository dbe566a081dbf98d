package app.library

import android.util.Log

/** Fetches the libraries into {@link LibraryViewModel#libraryChoices}.
 *  Non-critical: a failure is only logged. */
internal suspend fun loadLibraries(vm: LibraryViewModel) {
    runCatching { vm.libraryRepository.libraries() }
        .onSuccess {
            vm.libraryChoices.value = it
            // Called only on success, after the new choices are stored.
            vm.applyActiveLibrary()
        }
        .onFailure { Log.i("AlterVM", "libraries unavailable: ${it.message}") }
}
