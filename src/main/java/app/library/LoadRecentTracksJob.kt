/*
 * Builds the owner's history from the last 80 plays, keeping only counted plays and each track
 * once.
 */
package app.library

internal class LoadRecentTracksJob(
    private val owner: LibraryViewModel
) { suspend fun execute() {
    val plays = owner.libraryRepository.recentPlays(80)
    val byId = owner.libraryRepository.allTracks().associateBy { it.id }
    // Ids missing from allTracks are dropped before take(30), so up to 30 tracks remain, in order
    // of first appearance in plays.
    owner.history.value =
        plays.filter { it.isCountedPlay }
            .map { it.trackId }
            .distinct()
            .mapNotNull { byId[it] }
            .take(30)
} }
