package app.library

/** Toggles the data-saver preference. */
suspend fun LibraryViewModel.setDataSaver(enabled: Boolean) = repo.settings.setDataSaver(enabled)
