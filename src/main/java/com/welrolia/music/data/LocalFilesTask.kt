package com.welrolia.music.data

import java.io.File

/** Returns a map of trackId → downloaded file for the given set of track IDs. */
class LocalFilesTask(
    private val trackIds: Collection<Long>,
    private val repository: LibraryRepository,
) {
    suspend fun run(): Map<Long, File> {
        // An empty input returns at once without querying the dao.
        if (trackIds.isEmpty()) return emptyMap()
        // The hash set removes duplicates and gives fast membership checks.
        val ids = trackIds.toHashSet()
        // If two completed downloads share a trackId, toMap keeps the later one.
        return repository.dao.completedDownloads()
            .asSequence()
            .filter { it.trackId in ids }
            .mapNotNull { entity ->
                val path = entity.localPath ?: return@mapNotNull null
                val f = File(path)
                // Missing paths, directories and empty files are left out.
                if (f.isFile && f.length() > 0) entity.trackId to f else null
            }
            .toMap()
    }
}
