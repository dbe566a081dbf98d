/*
 * Carries one artist record decoded by kotlinx.serialization, with snake_case JSON keys renamed
 * through SerialName.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Here the id is required, and a missing picture or count falls back to null or 0.
 */
@Serializable
data class CatalogArtistDto(
    @SerialName("deezer_id") val deezerId: Long,
    val name: String,
    @SerialName("picture_url") val pictureUrl: String? = null,
    @SerialName("album_count") val albumCount: Int = 0,
)
