package app.library

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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

/** The job as the Java screens launch it: `new CacheAccentColor(..., null)`, a suspend lambda; the last argument is unused. */
class CacheAccentColor(private val vm: LibraryViewModel, private val trackId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.cacheAccentColor(trackId)
}
