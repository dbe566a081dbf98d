package app.library

internal class RemoveQuarantinedTrackJob(
    private val owner: LibraryViewModel,
    private val trackId: Long
) { suspend fun execute() {
    owner.libraryRepository.removeQuarantined(trackId)
    // Settings refresh follows the removal; a throwing removal skips it.
    owner.refreshQuarantine()
} }
