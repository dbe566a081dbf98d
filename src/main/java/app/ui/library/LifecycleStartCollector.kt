/*
 * Reloads all library data each time the lifecycle owner reaches STARTED. It is wrapped as a
 * suspend lambda that ignores the scope it is given. repeatOnLifecycle cancels the block on stop,
 * reruns it on the next start and returns only at destruction.
 */
package app.ui.library

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.library.LibraryViewModel

private suspend fun LifecycleStartCollector(lifecycleOwner: LifecycleOwner, viewModel: LibraryViewModel) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.reloadAll()
    }
}

/** The collector as the shell starts it: a LaunchedEffect block (ComposeSupport.NowPlayingScreen). */
class LifecycleStartCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: LibraryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = LifecycleStartCollector(lifecycleOwner, viewModel)
}
