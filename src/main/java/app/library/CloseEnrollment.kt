package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The catalog refresh runs after the close attempt, whatever the result.
 */
suspend fun closeEnrollment(viewModel: LibraryViewModel, enrollmentId: Long) {
    // A failure is ignored; the catalog is refreshed either way.
    runCatching {
        viewModel.libraryRepository.closeEnrollment(enrollmentId)
    }
    refreshRequests(viewModel)
}

/** The job as the Java screens launch it: `new CloseEnrollment(..., null)`, a suspend lambda; the last argument is unused. */
class CloseEnrollment(private val vm: LibraryViewModel, private val enrollmentId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = closeEnrollment(vm, enrollmentId)
}
