package app.library

/** One album artist of the local library (TrackTransformCollector): albums, tracks, a track for artwork. */
data class ArtistInfo(
    @JvmField val albumCount: Int,
    @JvmField val trackCount: Int,
    @JvmField val firstTrackId: Long,
    @JvmField val artist: String,
)
