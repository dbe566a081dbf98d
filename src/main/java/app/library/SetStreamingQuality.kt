package app.library

import com.welrolia.music.data.Quality

/** Sets preferred streaming and download quality. */
suspend fun LibraryViewModel.setStreamingQuality(streaming: Quality, download: Quality) =
    libraryRepository.settings.setQuality(streaming, download)
