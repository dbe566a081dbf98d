package app.library

import com.welrolia.music.data.remote.DiscoveryCurrentDto

internal suspend fun markDiscoverySeen(viewModel: LibraryViewModel, discovery: DiscoveryCurrentDto) {
    // Records only the week of this discovery as seen.
    viewModel.libraryRepository.settings.setSeenDiscoveryWeek(discovery.week)
}
