/*
 * Describes one track at a given position in a playlist, read from snake_case JSON keys.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only album and state may be absent, with state then "neutral"; duration allows fractional
 * seconds.
 */
@Serializable
data class PlaylistTrackDto(
    @SerialName("track_id") val trackId: Long,
    val position: Int,
    val title: String,
    val artist: String,
    val album: String? = null,
    @SerialName("duration_sec") val durationSec: Double,
    val state: String = "neutral"
)
