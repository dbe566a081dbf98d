/*
 * Copies the repository's quarantine list into the owner's quarantine state.
 */
package app.library

internal class LoadQuarantineJob(private val owner: LibraryViewModel) {
    suspend fun execute() {
        owner.quarantine.value = owner.libraryRepository.quarantine()
    }
}
