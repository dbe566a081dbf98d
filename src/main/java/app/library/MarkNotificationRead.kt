package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun markNotificationRead(viewModel: LibraryViewModel, notificationId: Long) {
    // Errors from marking are swallowed; the refresh always follows.
    runCatching {
        viewModel.libraryRepository.markNotificationRead(notificationId)
    }
    viewModel.refreshNotifications()
}

/** The job as the Java screens launch it: `new MarkNotificationRead(..., null)`, a suspend lambda; the last argument is unused. */
class MarkNotificationRead(private val vm: LibraryViewModel, private val id: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = markNotificationRead(vm, id)
}
