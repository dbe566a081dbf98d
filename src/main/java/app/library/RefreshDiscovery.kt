package app.library

import kotlinx.coroutines.flow.first

/** Fetches the current discovery picks and holds them for review unless their week was already seen. */
suspend fun LibraryViewModel.refreshDiscovery() {
    val current = libraryRepository.discoveryCurrent()
    // Empty picks clear any pending review, even for an unseen week.
    if (current.picks.isEmpty()) { discoveryCurrent.value = null; return }
    discoveryCurrent.value = if (libraryRepository.settings.seenDiscoveryWeek.first() != current.week) current else null
}
