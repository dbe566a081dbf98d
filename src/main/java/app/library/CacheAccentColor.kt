package app.library

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Looks up the accent colour for a track, caches it and stores it as the "accent" preference. */
fun LibraryViewModel.cacheAccentColor(trackId: Long) {
    viewModelScope.launch {
        // If the lookup throws, neither the cache nor the preference is written.
        val hex = libraryRepository.accentHex(trackId)
        libraryRepository.cacheAccent(hex)
        libraryRepository.putPreference("accent", hex)
    }
}
