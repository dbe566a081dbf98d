package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun markAllNotificationsRead(viewModel: LibraryViewModel) {
    // A failed mark is swallowed, so the notifications still refresh.
    runCatching {
        viewModel.libraryRepository.markAllNotificationsRead()
    }
    viewModel.refreshNotifications()
}

/** The job as the Java screens launch it: `new MarkAllNotificationsRead(..., null)`, a suspend lambda; the last argument is unused. */
class MarkAllNotificationsRead(private val vm: LibraryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = markAllNotificationsRead(vm)
}
