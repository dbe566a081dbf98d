/*
 * Serializable record of one played track, mapping snake_case JSON keys such as track_id and
 * played_at onto Kotlin properties.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When absent from the JSON, album becomes null, event_type becomes "start" and is_counted_play
 * becomes false.
 */
@Serializable
data class RecentPlayDto(
    @SerialName("track_id") val trackId: Long,
    val title: String,
    val artist: String,
    val album: String? = null,
    @SerialName("event_type") val eventType: String = "start",
    @SerialName("is_counted_play") val isCountedPlay: Boolean = false,
    @SerialName("played_at") val playedAt: String,
)
