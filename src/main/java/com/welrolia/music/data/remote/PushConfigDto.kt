/*
 * Maps a JSON object with base_url, read_token and topics; none has a default, so each is
 * required.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushConfigDto(
    @SerialName("base_url") val baseUrl: String,
    @SerialName("read_token") val readToken: String,
    val topics: List<String>,
)
