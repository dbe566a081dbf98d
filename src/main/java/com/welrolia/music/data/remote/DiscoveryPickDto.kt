/*
 * Holds one discovery pick decoded by kotlinx.serialization; absent reason, stretch or listened
 * keys take their defaults.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryPickDto(
    @SerialName("track_id") val trackId: Long,
    val artist: String,
    val title: String,
    val reason: String = "",
    val stretch: Boolean = false,
    val listened: Boolean = false,
)
