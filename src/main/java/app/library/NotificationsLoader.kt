package app.library

import android.util.Log

/** Fetches the notifications and the unread count.
 *  Non-critical: a failure is only logged. */
internal suspend fun loadNotifications(vm: LibraryViewModel) {
    runCatching { vm.libraryRepository.notifications() }
        .onSuccess {
            // Items and count change together, only on success; a failure leaves both as they
            // were.
            vm.notifications.value = it.items
            vm.retryCount.value = it.unread
        }
        .onFailure { Log.i("AlterVM", "notifications unavailable: ${it.message}") }
}
