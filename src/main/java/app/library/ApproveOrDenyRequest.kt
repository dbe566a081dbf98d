package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * approve=true approves and false denies. Either way the catalog refreshes afterwards.
 */
suspend fun approveOrDenyRequest(viewModel: LibraryViewModel, approve: Boolean, requestId: Long) {
    // A failure is ignored; the catalog is refreshed either way.
    runCatching {
        if (approve) {
            viewModel.libraryRepository.approveRequest(requestId)
        } else {
            viewModel.libraryRepository.denyRequest(requestId)
        }
    }
    refreshRequests(viewModel)
}

/** The job as the Java screens launch it: `new ApproveOrDenyRequest(..., null)`, a suspend lambda; the last argument is unused. */
class ApproveOrDenyRequest(private val vm: LibraryViewModel, private val approve: Boolean, private val requestId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = approveOrDenyRequest(vm, approve, requestId)
}
