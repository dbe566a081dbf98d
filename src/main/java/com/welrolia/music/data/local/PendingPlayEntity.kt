/*
 * Room row for a queued play event; the default localId of 0 lets Room assign an increasing key on
 * insert.
 */
package com.welrolia.music.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pending_plays")
data class PendingPlayEntity(
    @PrimaryKey(autoGenerate = true) val localId: Long = 0,
    val trackId: Long,
    val eventType: String,
    val playedSec: Double,
    val trackDuration: Double,
    val contextType: String?,
    val contextId: String? = null,
    val playedAt: String,
    val clientEventId: String,
)
