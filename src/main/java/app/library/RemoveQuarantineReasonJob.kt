package app.library

internal class RemoveQuarantineReasonJob(
    private val owner: LibraryViewModel,
    private val reason: String
) { suspend fun execute() {
    owner.libraryRepository.removeQuarantineReason(reason)
    // Settings reload only after the reason removal has finished.
    owner.refreshQuarantine()
} }
