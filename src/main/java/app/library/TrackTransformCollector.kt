/*
 * Reshapes each value from the upstream flow according to a fixed mode, then hands the result to
 * the wrapped collector. Modes 0 to 3 take a track list and yield originals, album summaries,
 * artist summaries or disliked tracks. Any other mode unwraps the value by its subtype.
 */
package app.library

import com.welrolia.music.data.local.TrackEntity
import kotlinx.coroutines.flow.FlowCollector

class TrackTransformCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val out: Any? = when (mode) {
            0 -> {
                // filterNot origin!=null → originals only
                (value as List<TrackEntity>).filter { it.origin == null }
            }
            // Tracks with a missing or blank album are dropped. Grouping by artist and title keeps
            // same-named albums by different artists apart, and albums with no year sort last.
            1 -> {
                // albums = filter album != null→albumArtist,album ; groupBy pair ; map→AlbumInfo ; sort
                (value as List<TrackEntity>).filter { it.album != null && it.album.isNotBlank() }
                    .groupBy { Pair(it.albumArtist, it.album) }
                    .map { (_, ts) ->
                        val sorted = ts.sortedWith(compareBy({ it.discNo ?: 1 }, { it.trackNo ?: 0 }))
                        // The cover is the first track by disc and then track number, with a
                        // missing disc counting as 1. The year is the first one present in list
                        // order.
                        AlbumInfo(
                            album = ts.first().album ?: "",
                            albumArtist = ts.first().albumArtist,
                            year = ts.mapNotNull { it.year }.firstOrNull(),
                            trackCount = ts.size,
                            coverTrackId = sorted.first().id,
                            durationSec = ts.sumOf { it.durationSec },
                        )
                    }
                    .sortedWith(compareBy({ it.year ?: Int.MAX_VALUE }, { it.album }))
            }
            2 -> {
                // groupBy albumArtist → ArtistInfo per artist
                val list = value as List<TrackEntity>
                // A null albumArtist forms its own group, and the album count counts distinct
                // non-null album names.
                list.groupBy { it.albumArtist }
                    .map { (artist, ts) ->
                        ArtistInfo(ts.mapNotNull { it.album }.distinct().size, ts.size, ts.first().id, artist)
                    }
                    .sortedBy { it.name }
            }
            3 -> {
                // filter state == "disliked"
                (value as List<TrackEntity>).filter { it.state == "disliked" }
            }
            else -> {
                val it = value as m1.Y_2
                when (it) {
                    is m1.Q_2 -> throw it.b
                    is m1.c_2 -> it.b
                    else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
        }
        downstream.emit(out)
    }
}
