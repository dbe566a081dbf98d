package app.library

/** Unfollows an artist and reloads the follow list. Without a Deezer id, the id is taken from the
 * cached follow row whose name matches (ignoring case); if none matches, nothing is unfollowed. */
internal suspend fun LibraryViewModel.toggleFollow(deezerId: Long?, name: String) {
    // The first follow row whose name matches, ignoring case, supplies the id.
    val id = deezerId ?: importQueue.value.find { it.name.equals(name, ignoreCase = true) }?.deezerId
    if (id != null) libraryRepository.unfollow(id)
    // The follow list is reloaded even when no id was found.
    importQueue.value = libraryRepository.follows()
}
