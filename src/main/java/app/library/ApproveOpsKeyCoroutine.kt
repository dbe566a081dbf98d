/*
 * Approves the given ops key, then reloads the ops key list.
 */
package app.library

public suspend fun LibraryViewModel.approveOpsKeyCoroutine(keyId: Long) {
    libraryRepository.opsApproveKey(keyId)
    refreshOpsKeys()
}
