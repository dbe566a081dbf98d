package app.library

import com.welrolia.music.data.remote.FollowDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun followArtist(viewModel: LibraryViewModel, targetId: Long?, targetName: String, targetType: String?) {
    viewModel.libraryRepository.follow(FollowDto(targetId, targetName, targetType))
    // The import queue is replaced with the follows list, re-read after following.
    viewModel.importQueue.value = viewModel.libraryRepository.follows()
}

/** The job as the Java screens launch it: `new FollowArtist(..., null)`, a suspend lambda; the last argument is unused. */
class FollowArtist(private val vm: LibraryViewModel, private val deezerId: Long?, private val name: String, private val pictureUrl: String?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = followArtist(vm, deezerId, name, pictureUrl)
}
