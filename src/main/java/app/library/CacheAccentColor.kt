package app.library

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Caches the picked accent colour (a Compose Color's packed value) and stores it as the "accent" preference. */
fun LibraryViewModel.cacheAccentColor(color: Long) {
    viewModelScope.launch {
        val hex = String.format(Locale.ROOT, "#%06X", Color(color.toULong()).toArgb() and 0xFFFFFF)
        libraryRepository.cacheAccent(hex)
        libraryRepository.putPreference("accent", hex)
    }
}

/** The job as the Java screens launch it: `new CacheAccentColor(..., null)`, a suspend lambda; the last argument is unused. */
class CacheAccentColor(private val vm: LibraryViewModel, private val color: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.cacheAccentColor(color)
}
