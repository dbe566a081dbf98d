package app.library

// Missing from the tree: the album and artist groups of the local library that TrackTransformCollector
// builds (modes 1 and 2) and LibraryContent, LibraryScreen and the detail screens read. Only the fields
// the screens read; names as the screens read them.

/**
 * One album: tracks sharing album artist and album title. TrackTransformCollector builds it naming the
 * cover track and the length `coverTrackId` / `durationSec`; the screens read them as `artTrackId` /
 * `totalSeconds`.
 */
class AlbumInfo(
    @JvmField val album: String,
    @JvmField val albumArtist: String,
    @JvmField val year: Int?,
    @JvmField val trackCount: Int,
    coverTrackId: Long,
    durationSec: Double,
) {
    /** The track whose artwork stands for the album (first by disc, then track number). */
    @JvmField val artTrackId: Long = coverTrackId
    @JvmField val totalSeconds: Double = durationSec
}

/** One album artist: how many albums and tracks, and a track for the artwork. */
data class ArtistInfo(
    @JvmField val albumCount: Int,
    @JvmField val trackCount: Int,
    @JvmField val artTrackId: Long,
    @JvmField val name: String,
)
