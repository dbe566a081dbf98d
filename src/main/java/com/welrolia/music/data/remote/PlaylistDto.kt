/*
 * Holds one playlist decoded from JSON; absent track_count becomes 0 and absent last_played_at
 * null.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistDto(
    val id: Long,
    val name: String,
    @SerialName("track_count") val trackCount: Int = 0,
    @SerialName("last_played_at") val lastPlayedAt: String? = null
)
