/*
 * Room row holding one pending rating state per track, with its change time.
 */
package com.welrolia.music.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pending_ratings")
data class PendingRatingEntity(
    @PrimaryKey val trackId: Long,
    val state: String,
    val changedAt: Long,
)
