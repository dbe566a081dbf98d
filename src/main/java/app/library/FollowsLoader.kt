package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Fetches the user's follows into {@link LibraryViewModel#importQueue}. */
internal suspend fun loadFollows(vm: LibraryViewModel) {
    // Replaces the queue outright; unlike the other loaders, a failure here propagates.
    vm.importQueue.value = vm.libraryRepository.follows()
}

/** The job as the Java screens launch it: `new FollowsLoader(..., null)`, a suspend lambda; the last argument is unused. */
class FollowsLoader(private val vm: LibraryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadFollows(vm)
}
