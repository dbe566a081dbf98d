package app.library

/** Toggles the data-saver preference. */
suspend fun LibraryViewModel.setDataSaver(enabled: Boolean) = libraryRepository.settings.setDataSaver(enabled)
