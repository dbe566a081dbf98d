/*
 * Removes a quarantine reason through the repository, then refreshes the owner's settings so the
 * change shows.
 */
package app.library

internal class RemoveQuarantineReasonJob(
    private val owner: LibraryViewModel,
    private val reason: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored, giving the same job as the two-argument constructor.
     */
    constructor(owner: LibraryViewModel, reason: String, completion: kotlin.coroutines.Continuation<*>?) : this(owner, reason)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()
    suspend fun execute() {
    owner.libraryRepository.removeQuarantineReason(reason)
    owner.refreshSettings()
} }
