package app.library

import com.welrolia.music.data.remote.AppVersionDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun markVersionSeen(viewModel: LibraryViewModel, serverInfo: AppVersionDto) {
    // Only versionName is stored. The other fields of serverInfo are ignored.
    viewModel.libraryRepository.settings.setSeenVersion(serverInfo.versionName)
}

/** The job as the Java screens launch it: `new MarkVersionSeen(..., null)`, a suspend lambda; the last argument is unused. */
class MarkVersionSeen(private val vm: LibraryViewModel, private val version: AppVersionDto, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = markVersionSeen(vm, version)
}
