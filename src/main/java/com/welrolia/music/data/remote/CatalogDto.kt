/*
 * Serializable catalog payload: an optional top track plus lists of artists, albums and tracks.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing JSON key decodes as null or an empty list.
 */
@Serializable
data class CatalogDto(
    val top: CatalogTrackDto? = null,
    val artists: List<CatalogArtistDto> = emptyList(),
    val albums: List<CatalogAlbumDto> = emptyList(),
    val tracks: List<CatalogTrackDto> = emptyList(),
)
