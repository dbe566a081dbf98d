/*
 * Serializable request body listing track ids, sent under the JSON key "track_ids".
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddTracksRequest(
    @SerialName("track_ids") val trackIds: List<Long>,
)
