package app.library

internal class AccentCacheFetchJob(private val owner: LibraryViewModel) {
    // Publishes the cached accent, if one was stored.
    suspend fun execute() {
        // A null cache leaves the current accent filter value untouched.
        owner.libraryRepository.cachedAccent()?.let { owner.accentColor.value = it }
    }
}
