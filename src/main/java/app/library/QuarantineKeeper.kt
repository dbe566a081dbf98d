package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun keepQuarantined(viewModel: LibraryViewModel, trackId: Long) {
    viewModel.libraryRepository.keepQuarantined(trackId)
    // Refresh runs only after the keep succeeds; an exception skips it.
    viewModel.refreshSettings()
}

/** The job as the Java screens launch it: `new QuarantineKeeper(..., null)`, a suspend lambda; the last argument is unused. */
class QuarantineKeeper(private val vm: LibraryViewModel, private val trackId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = keepQuarantined(vm, trackId)
}
