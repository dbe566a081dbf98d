package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Unfollows an artist and reloads the follow list. Without a Deezer id, the id is taken from the
 * cached follow row whose name matches (ignoring case); if none matches, nothing is unfollowed. */
internal suspend fun LibraryViewModel.toggleFollow(deezerId: Long?, name: String) {
    // The first follow row whose name matches, ignoring case, supplies the id.
    val id = deezerId ?: importQueue.value.find { it.name.equals(name, ignoreCase = true) }?.deezerId
    if (id != null) libraryRepository.unfollow(id)
    // The follow list is reloaded even when no id was found.
    importQueue.value = libraryRepository.follows()
}

/** The job as the Java screens launch it: `new FollowToggleTask(..., null)`, a suspend lambda; the last argument is unused. */
class FollowToggleTask(private val deezerId: Long?, private val vm: LibraryViewModel, private val name: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.toggleFollow(deezerId, name)
}
