/*
 * Parses the stored "accent" preference, publishes it on the view model and caches the raw string;
 * a missing or unparsable value changes nothing.
 */
package app.library

internal suspend fun cacheAccent(viewModel: LibraryViewModel) {
    val prefs = viewModel.libraryRepository.preferences()
    val accentValue = prefs["accent"]
    if (accentValue != null) {
        val accent = viewModel.libraryRepository.parseAccent(accentValue) ?: return
        val accentInfo = accent
        viewModel.accentColor.value = accentInfo
        viewModel.libraryRepository.cacheAccent(accentValue)
    }
}
