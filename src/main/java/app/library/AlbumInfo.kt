package app.library

/**
 * One album of the local library, grouped by album artist and title (TrackTransformCollector):
 * its first year, track count, the track whose artwork is the cover, and the total length.
 */
data class AlbumInfo(
    @JvmField val album: String,
    @JvmField val albumArtist: String,
    @JvmField val year: Int?,
    @JvmField val trackCount: Int,
    @JvmField val coverTrackId: Long,
    @JvmField val durationSec: Double,
)
