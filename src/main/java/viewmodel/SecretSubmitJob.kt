package viewmodel

import app.library.LibraryViewModel
import app.library.PollDeviceApprovalJob
import app.ui.library.PairingResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Missing from the first commit under this name: the device-approval poll as SecretSyncCoroutine launches it
 * (a block for the view model's scope): PollDeviceApprovalJob's polling of [requestId] with [secret]; each
 * decision goes to [onResult].
 */
class SecretSubmitJob(
    private val viewModel: LibraryViewModel,
    private val requestId: Long,
    private val secret: String,
    private val onResult: (PairingResult) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = PollDeviceApprovalJob(viewModel, requestId, secret) { onResult(it) }.execute()
}
