/*
 * Serializable track entry; the JSON key track_id maps to trackId, and a missing album defaults to
 * null.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuarantineItemDto(
    @SerialName("track_id") val trackId: Long,
    val title: String,
    val artist: String,
    val album: String? = null,
    val reason: String,
)
