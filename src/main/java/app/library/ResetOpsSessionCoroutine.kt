/*
 * Clears the in-memory transcript and the stored ops session and transcript.
 */
package app.library

public suspend fun LibraryViewModel.resetOpsSessionCoroutine() {
    transcript.value = emptyList()
    libraryRepository.settings.setOpsSessionId(null)
    libraryRepository.settings.setOpsTranscript(null)
}
