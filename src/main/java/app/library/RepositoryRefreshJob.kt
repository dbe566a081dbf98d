/*
 * Delegates entirely to the owner's refreshOpsKeys, returning its result unchanged.
 */
package app.library

internal class RepositoryRefreshJob(private val owner: LibraryViewModel) {
    suspend fun execute() = owner.refreshOpsKeys()
}
