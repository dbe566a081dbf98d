/*
 * Carries one album record decoded by kotlinx.serialization, with snake_case JSON keys renamed
 * through SerialName.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing id decodes as 0, while artist, album and state must be present.
 */
@Serializable
data class CatalogAlbumDto(
    @SerialName("deezer_id") val deezerId: Long = 0,
    val artist: String,
    val album: String,
    @SerialName("cover_url") val coverUrl: String? = null,
    val state: String,
)
