package app.library

/**
 * Missing from the tree: one album of the library as TrackTransformCollector (mode 1) builds it from the
 * tracks and the library screens read it: keyed by album artist and title; the cover is the album's first
 * track by disc and track number.
 */
data class AlbumInfo(
    @JvmField val album: String,
    @JvmField val albumArtist: String?,
    @JvmField val year: Int?,
    @JvmField val trackCount: Int,
    @JvmField val coverTrackId: Long,
    @JvmField val durationSec: Double,
)
