package app.library

import kotlinx.coroutines.delay

/** Polls the ops-key status every 5s while it is "pending", giving up after 12 empty replies in a
 * row; once the status is "active", loads the pending ops. */
internal suspend fun LibraryViewModel.pollOpsKeyStatus() {
    // Any non-null reply resets tries, so giving up takes 12 null replies in a row, about a
    // minute.
    if (lastSyncError.value == "pending") {
        delay(5_000)
        var tries = 0
        while (true) {
            val status = libraryRepository.opsOwnKeyStatus()?.status
            if (status == null) {
                tries++
                if (tries >= 12) break
            } else {
                lastSyncError.value = status
                tries = 0
            }
            // Any status other than "pending" ends polling, not just "active".
            if (lastSyncError.value != "pending") break
            delay(5_000)
        }
    }
    if (lastSyncError.value == "active") refreshOpsKeys()
}
