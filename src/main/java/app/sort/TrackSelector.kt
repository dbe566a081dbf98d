package app.sort

import com.welrolia.music.data.local.TrackEntity

/**
 * Missing from the tree: the sort keys of an album's tracks (LibraryContent's Album branch sorts by kind
 * 23, then 24): 23 the disc number, 24 the track number; a missing disc counts as 1 and a missing track
 * as 0, as TrackTransformCollector picks an album's first track.
 */
class TrackSelector(private val kind: Int) : (TrackEntity) -> Comparable<*> {
    override fun invoke(track: TrackEntity): Comparable<*> = when (kind) {
        23 -> track.discNo ?: 1
        else -> track.trackNo ?: 0
    }
}
