/*
 * Removes one quarantined track by id through the repository, then refreshes the owner's settings.
 */
package app.library

internal class RemoveQuarantinedTrackJob(
    private val owner: LibraryViewModel,
    private val trackId: Long
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The completion argument is dropped, giving the same job as the two-argument constructor.
     */
    constructor(owner: LibraryViewModel, trackId: Long, completion: kotlin.coroutines.Continuation<*>?) : this(owner, trackId)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()
    suspend fun execute() {
    owner.libraryRepository.removeQuarantined(trackId)
    owner.refreshSettings()
} }
