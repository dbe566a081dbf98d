package app.library

import kotlinx.coroutines.delay

/** Every 15s, reloads the pending ops while the ops-key status is "active". */
internal suspend fun LibraryViewModel.refreshActiveStatePeriodically() {
    while (true) {
        // The delay comes first, so the first reload happens 15s after start.
        delay(15_000)
        if (lastSyncError.value == "active") refreshOpsKeys()
    }
}
