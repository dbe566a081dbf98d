package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun openEnrollment(viewModel: LibraryViewModel, courseKey: String, index: Int) {
    // Any failure is ignored, so the catalog refreshes regardless.
    runCatching { viewModel.libraryRepository.openEnrollment(courseKey, index) }
    refreshRequests(viewModel)
}

/** The job as the Java screens launch it: `new OpenEnrollment(..., null)`, a suspend lambda; the last argument is unused. */
class OpenEnrollment(private val vm: LibraryViewModel, private val username: String, private val minutes: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = openEnrollment(vm, username, minutes)
}
