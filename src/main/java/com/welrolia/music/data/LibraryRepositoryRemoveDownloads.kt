/*
 * Removes tracks' downloaded files from disk, then their stored download records.
 */
package com.welrolia.music.data

import java.io.File

suspend fun LibraryRepository.removeDownloads(trackIds: List<Long>) {
    trackIds.forEach { id -> dao.download(id)?.localPath?.let { path -> File(path).delete() } }
    // Runs after the loop, because the file paths are read from these records.
    dao.deleteDownloads(trackIds)
}
