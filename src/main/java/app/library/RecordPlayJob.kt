/*
 * Forwards a play report to the repository, filling the track id and duration from the TrackEntity
 * so that callers supply only the playback details.
 */
package app.library

import com.welrolia.music.data.local.TrackEntity

/**
 * Records a play of a track with the server.
 */
internal suspend fun recordPlay(
    viewModel: LibraryViewModel,
    track: TrackEntity,
    source: String,
    playedSec: Double,
    sourceId: String,
    sourceType: String
) {
    // The duration is read from the stored track, while playedSec is passed through exactly as the
    // caller gives it.
    viewModel.libraryRepository.recordPlay(
        trackId = track.id,
        source = source,
        playedSec = playedSec,
        durationSec = track.durationSec,
        sourceId = sourceId,
        sourceType = sourceType
    )
}
