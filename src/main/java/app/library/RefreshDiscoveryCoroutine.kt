/*
 * Resolves a playlist's entries to full track entities, then maps each current discovery pick's
 * track id to its reason and adds the listened picks to networkQuality.
 */
package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public suspend fun LibraryViewModel.refreshDiscoveryCoroutine(playlistId: Long) {
    val tracks = libraryRepository.playlistTracks(playlistId)
    val allTracks = libraryRepository.allTracks()
    val byId = allTracks.associateBy { it.id }
    // Entries with no matching track in allTracks are dropped.
    discoveryTracks.value = tracks.mapNotNull { playlistTrack -> byId[playlistTrack.trackId] }
    val resp = libraryRepository.discoveryCurrent()
    // A track id that appears in two picks keeps the last reason.
    quality.value = resp.picks.associate { pick -> pick.trackId to pick.reason }
    // Ids are added to the existing value rather than replacing it.
    networkQuality.value = networkQuality.value + resp.picks.filter { pick -> pick.listened }.map { pick -> pick.trackId }
}

/** The job as the Java screens launch it: `new RefreshDiscoveryCoroutine(..., null)`, a suspend lambda; the last argument is unused. */
class RefreshDiscoveryCoroutine(private val vm: LibraryViewModel, private val playlistId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.refreshDiscoveryCoroutine(playlistId)
}
