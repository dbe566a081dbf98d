/*
 * Room row for one track's download, keyed by track, with its state, local file path, size,
 * request time and error.
 */
package com.welrolia.music.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "downloads")
data class DownloadEntity(
    @PrimaryKey val trackId: Long,
    val state: String,
    val localPath: String?,
    val sizeBytes: Long = 0,
    val requestedAt: Long = System.currentTimeMillis(),
    val error: String? = null,
)
