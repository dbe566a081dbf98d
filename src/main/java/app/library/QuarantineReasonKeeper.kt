package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Records a "keep it anyway" override for a quarantine reason, then refreshes settings. */
internal suspend fun LibraryViewModel.keepReason(reason: String) {
    libraryRepository.keepQuarantineReason(reason)
    // Refreshed after the write, so the reload follows the stored override.
    refreshSettings()
}

/** The job as the Java screens launch it: `new QuarantineReasonKeeper(..., null)`, a suspend lambda; the last argument is unused. */
class QuarantineReasonKeeper(private val vm: LibraryViewModel, private val reason: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.keepReason(reason)
}
