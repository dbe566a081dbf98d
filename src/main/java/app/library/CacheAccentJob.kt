/*
 * Stores the given accent string through the owner's library repository.
 */
package app.library

internal class CacheAccentJob(
    private val owner: LibraryViewModel,
    private val accent: String
) { suspend fun execute() {
    owner.libraryRepository.cacheAccent(accent)
} }
