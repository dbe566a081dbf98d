package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * For admins only, asks the server once whether the ops chat is available.
 */
internal suspend fun checkOpsAvailability(viewModel: LibraryViewModel) {
    val repo = viewModel.libraryRepository
    if (!repo.settings.isAdmin.first()) return
    // Once true, the flag stays true; only a false result leads to another request.
    if (viewModel.isRefreshing.value) return // already known to be available
    viewModel.isRefreshing.value = repo.opsAvailable()
}

/** The job as the Java screens launch it: `new OpsAvailabilityCheck(..., null)`, a suspend lambda; the last argument is unused. */
class OpsAvailabilityCheck(private val vm: LibraryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkOpsAvailability(vm)
}
