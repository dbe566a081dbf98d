/*
 * Serializable request payload in which kind, deezer_id and artist are required, and title, album
 * and cover_url default to null.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetRequestBody(
    val kind: String,
    @SerialName("deezer_id") val deezerId: Long,
    val artist: String,
    val title: String? = null,
    val album: String? = null,
    @SerialName("cover_url") val coverUrl: String? = null,
)
