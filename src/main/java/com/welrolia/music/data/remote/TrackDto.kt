/*
 * Holds one track as decoded by kotlinx.serialization, mapping snake_case keys onto these
 * properties.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless id, title, artist, album_artist and duration_sec are present; other
 * missing keys fall back to null, false, an empty format or state "neutral".
 */
@Serializable
data class TrackDto(
    val id: Long,
    val title: String,
    val artist: String,
    @SerialName("album_artist") val albumArtist: String,
    val album: String? = null,
    val year: Int? = null,
    @SerialName("track_no") val trackNo: Int? = null,
    @SerialName("disc_no") val discNo: Int? = null,
    val genre: String? = null,
    @SerialName("duration_sec") val durationSec: Double,
    @SerialName("file_format") val fileFormat: String = "",
    @SerialName("is_lossless") val isLossless: Boolean = false,
    val state: String = "neutral",
    @SerialName("added_at") val addedAt: String? = null,
    @SerialName("deleted_at") val deletedAt: String? = null,
    val origin: String? = null,
)
