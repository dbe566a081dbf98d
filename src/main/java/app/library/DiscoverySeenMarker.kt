package app.library

import com.welrolia.music.data.remote.DiscoveryCurrentDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun markDiscoverySeen(viewModel: LibraryViewModel, discovery: DiscoveryCurrentDto) {
    // Records only the week of this discovery as seen.
    viewModel.libraryRepository.settings.setSeenDiscoveryWeek(discovery.week)
}

/** The job as the Java screens launch it: `new DiscoverySeenMarker(..., null)`, a suspend lambda; the last argument is unused. */
class DiscoverySeenMarker(private val vm: LibraryViewModel, private val discovery: DiscoveryCurrentDto, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = markDiscoverySeen(vm, discovery)
}
