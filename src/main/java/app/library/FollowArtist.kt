package app.library

import com.welrolia.music.data.remote.FollowDto

suspend fun followArtist(viewModel: LibraryViewModel, targetId: Long?, targetName: String, targetType: String?) {
    viewModel.libraryRepository.follow(FollowDto(targetId, targetName, targetType))
    // The import queue is replaced with the follows list, re-read after following.
    viewModel.importQueue.value = viewModel.libraryRepository.follows()
}
