package app.library

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Long-lived push listener: fetches the push config and listens for pushes. Retries after 15s
 * when the stream ends, or after an hour when there is no config. */
internal suspend fun LibraryViewModel.listenForPushConfig() {
    while (true) {
        // The config is fetched again on every pass, so a changed config is picked up on the next
        // retry.
        val push = libraryRepository.pushConfig()
        if (push == null) {
            delay(3_600_000) // re-query config hourly
        } else {
            libraryRepository.listenForPushes(push) { viewModelScope.launch { sync() } }
            delay(15_000) // stream dropped -> back off, then retry
        }
    }
}
