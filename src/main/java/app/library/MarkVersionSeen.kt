package app.library

import com.welrolia.music.data.remote.AppVersionDto

suspend fun markVersionSeen(viewModel: LibraryViewModel, serverInfo: AppVersionDto) {
    // Only versionName is stored. The other fields of serverInfo are ignored.
    viewModel.libraryRepository.settings.setSeenVersion(serverInfo.versionName)
}
