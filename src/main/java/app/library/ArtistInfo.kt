package app.library

/**
 * Missing from the tree: one album artist of the library as TrackTransformCollector (mode 2) builds it:
 * how many albums and tracks, the track whose art stands for the artist, the name.
 */
data class ArtistInfo(
    @JvmField val albumCount: Int,
    @JvmField val trackCount: Int,
    @JvmField val coverTrackId: Long,
    @JvmField val name: String?,
)
