/*
 * Serializable catalog track that maps the snake_case keys deezer_id and cover_url onto Kotlin
 * properties.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if artist, title or state is absent, while a missing deezer_id becomes 0.
 */
@Serializable
data class CatalogTrackDto(
    @SerialName("deezer_id") val deezerId: Long = 0,
    val artist: String,
    val title: String,
    val album: String? = null,
    @SerialName("cover_url") val coverUrl: String? = null,
    val state: String,
)
