/*
 * Room row for a marked offline target, keyed by a string with type, id and label.
 */
package com.welrolia.music.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_marks")
data class OfflineMarkEntity(
    @PrimaryKey val key: String,
    val targetType: String,
    val targetId: String,
    val label: String,
)
