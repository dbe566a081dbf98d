package app.browse

import D2.Q0_2
import D2.R0_2
import D2.R1_2
import D2.z0

import G1.x_2

import Q3.z_2

import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import androidx.media3.session.SessionError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.guava.future
import kotlinx.coroutines.withContext

import com.welrolia.music.data.LibraryRepository
import com.welrolia.music.playback.AlterPlaybackService

import kotlin.math.max
import kotlin.math.min

import w.Z_2

import y1.E_2
import y1.H_2

/**
 * Turns browse items into playable media items and builds the session's custom
 * command buttons.
 */
class MediaItemResolver(
    private val mediaSession: x_2,
    val repository: LibraryRepository,
    private val playbackService: AlterPlaybackService,
) : MediaLibraryService.MediaLibrarySession.Callback {
    private val scope = z_2.a(Z_2.d(z_2.c(), Y3.d_2.k))
    /**
     * Only "disliked" and "favorited" change the thumb buttons; any other value shows both as
     * unset.
     */
    @Volatile @JvmField var thumbState: String = "neutral"

    /** The track behind an id, or null if this id isn't a playable track. */
    private fun trackIdOf(mediaId: String): Long? =
        if (mediaId.startsWith("track:")) mediaId.removePrefix("track:").takeWhile { it.isDigit() }.toLongOrNull() else null

    /**
     * Gives each "track:" item a playable uri (its downloaded file if there is one,
     * else a stream url) and its signed artwork url. Other items pass through unchanged.
     */
    suspend fun resolvePlayableItems(items: List<E_2>): List<E_2> {
        val trackIds = items.mapNotNull { trackIdOf(it.a) }
        LogWriter.log("RESOLVE", "items=${items.size} tracks=${trackIds.size}")
        // Without tracks, no base url, quality, local files or artwork are fetched.
        if (trackIds.isEmpty()) return items.toList()
        val base = repository.baseUrlNow()
        val quality = repository.currentQuality()
        LogWriter.log("ROUTE", "base=${base} quality=${quality}")
        val localFiles = repository.localFiles(trackIds)
        val artBySession = LinkedHashMap<Long, String>()
        // Artwork is signed once per id before mapping, and a repeated id keeps one entry.
        for (tid in trackIds) artBySession[tid] = repository.signedArtworkUrl(base, tid)

        return items.map { item ->
            val tid = trackIdOf(item.a)
            if (tid == null) {
                item
            } else {
                // A downloaded file wins over streaming.
                val playUri = localFiles[tid]?.let { Uri.fromFile(it).toString() }
                    ?: repository.streamUrlFor(base, tid, quality)
                val artUrl = artBySession[tid]
                val builder = item.a()
                builder.b = Uri.parse(playUri)
                val metadata = item.d.a()
                metadata.m = artUrl?.let { Uri.parse(it) }
                builder.k = H_2(metadata)
                builder.a()
            }
        }.toList()
    }

    /** The children of [parentId] that are "track:" items. */
    suspend fun filterTrackItems(parentId: String): List<E_2> =
        (BrowseTree.loadChildren(repository, parentId) as List<E_2>).filter { trackIdOf(it.a) != null }

    /**
     * Turns the items a controller asked to play into a playable queue and its start
     * position. Items that already carry a playback configuration are only resolved.
     */
    suspend fun loadChildren(items: List<E_2>, startIndex: Int, startPositionMs: Long): R0_2 {
        // An empty request is returned unchanged.
        val pick = items.firstOrNull() ?: return R0_2(items, startIndex, startPositionMs)
        // Only the first item is checked, and the whole list is then resolved as given, with no
        // hub or shuffle expansion.
        if (pick.b != null) return R0_2(resolvePlayableItems(items), startIndex, startPositionMs)
        val pickIdRaw = pick.a
        // "shuffle:<parentId>" plays the parent's tracks in shuffled order
        val shuffleParentId = if (pickIdRaw.startsWith("shuffle:")) pickIdRaw.removePrefix("shuffle:") else null
        val pickId = trackIdOf(pickIdRaw)  // null → this is a hub pick, not a track pick
        // Text after the first '|', or null when there is no '|' or nothing follows it;
        // "track:42|hub" gives "hub", while trackIdOf stops at the '|' and gives 42.
        val pickHubId = pickIdRaw.substringAfter('|', "").ifEmpty { null }
        // a track picked inside a hub: play the hub's tracks, starting at the picked one
        if (pickId != null && pickHubId != null) {
            val hubTracks = filterTrackItems(pickHubId)
            // A picked track missing from the hub starts playback at the hub's first track, and
            // the caller's startIndex is ignored here.
            val foundIdx = hubTracks.indexOfFirst { trackIdOf(it.a) == pickId }.let { if (it >= 0) it else 0 }
            return R0_2(resolvePlayableItems(hubTracks), foundIdx, startPositionMs)
        }
        val trackItems = when {
            // This branch must come before the next one, because a "shuffle:" id also yields no
            // track id and would otherwise be read as a plain parent id.
            shuffleParentId != null -> filterTrackItems(shuffleParentId).shuffled().toList()
            // A non-track, non-shuffle pick is taken as a parent id, and all of its track children
            // are queued.
            pickId == null -> filterTrackItems(pickIdRaw).toList()
            else -> items
        }
        val resolved = resolvePlayableItems(trackItems)
        // Clamps the caller's index into the built list: with 3 items and startIndex 5 it becomes
        // 2, and an empty list gives 0.
        val safeIndex = min(startIndex, max(0, trackItems.size - 1))
        return R0_2(resolved, safeIndex, startPositionMs)
    }

    /** Thumb down, thumb up, shuffle and repeat buttons reflecting the current state. */
    fun buildCustomActions(repeatMode: Int, shuffleEnabled: Boolean): List<D2.b_2> {
        val thumbDown = run {
            val disliked = thumbState == "disliked"
            val builder = D2.a_2(0)
            builder.f = if (disliked) "Disliked" else "Not for me"
            builder.d = if (disliked) 2131099745 else 2131099746
            builder.e(R1_2("com.welrolia.music.THUMB_DOWN", Bundle.EMPTY))
            builder.a()
        }
        val thumbUp = run {
            val fav = thumbState == "favorited"
            val builder = D2.a_2(0)
            builder.f = if (fav) "Favorited" else "Favorite"
            builder.d = if (fav) 2131099747 else 2131099748
            builder.e(R1_2("com.welrolia.music.THUMB_UP", Bundle.EMPTY))
            builder.a()
        }
        val shuffle = run {
            val builder = D2.a_2(0)
            builder.f = if (shuffleEnabled) "Shuffle on" else "Shuffle"
            builder.d = if (shuffleEnabled) 2131099743 else 2131099742
            builder.e(R1_2("com.welrolia.music.SHUFFLE", Bundle.EMPTY))
            builder.a()
        }
        // icon and label follow the repeat mode: 1 = one, 2 = all, else off
        val repeat = D2.a_2(0)
        repeat.f = when (repeatMode) {
            1 -> "Repeat one"
            2 -> "Repeat all"
            else -> "Repeat"
        }
        repeat.d = when (repeatMode) {
            1 -> 2131099741
            2 -> 2131099739
            else -> 2131099738
        }
        repeat.e(R1_2("com.welrolia.music.REPEAT", Bundle.EMPTY))

        // Button order is fixed: thumb down, thumb up, shuffle, repeat.
        return listOf(thumbDown, thumbUp, shuffle, repeat.a())
    }

    /** Looks up a single item by its media id on the resolver's scope. */
    override fun onGetItem(session: MediaLibraryService.MediaLibrarySession, browser: MediaSession.ControllerInfo, mediaId: String): ListenableFuture<LibraryResult<MediaItem>> =
        scope.future { ResolveStreamTask(this@MediaItemResolver, mediaId)() }

    // ---- the session callback: connection, browsing, queueing and the custom buttons

    /** Grants the custom commands (thumbs, shuffle, repeat, output) on top of the default session and library commands. */
    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult {
        val commands = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon()
        for (action in CUSTOM_ACTIONS) commands.add(SessionCommand(action, Bundle.EMPTY))
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(commands.build())
            .setCustomLayout(buildCustomActions(mediaSession.repeatMode, mediaSession.shuffleModeEnabled))
            .build()
    }

    override fun onGetLibraryRoot(session: MediaLibraryService.MediaLibrarySession, browser: MediaSession.ControllerInfo, params: MediaLibraryService.LibraryParams?): ListenableFuture<LibraryResult<MediaItem>> {
        val root = MediaItem.Builder().setMediaId("root")
            .setMediaMetadata(MediaMetadata.Builder().setTitle("Alter").setIsBrowsable(true).setIsPlayable(false).build())
            .build()
        return Futures.immediateFuture(LibraryResult.ofItem(root, params))
    }

    override fun onGetChildren(session: MediaLibraryService.MediaLibrarySession, browser: MediaSession.ControllerInfo, parentId: String, page: Int, pageSize: Int, params: MediaLibraryService.LibraryParams?): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> =
        scope.future { BrowsePageTask(parentId, page, pageSize, params, this@MediaItemResolver)() }

    override fun onSetMediaItems(mediaSession: MediaSession, controller: MediaSession.ControllerInfo, mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long): ListenableFuture<MediaSession.MediaItemsWithStartPosition> =
        scope.future { loadChildren(mediaItems as List<E_2>, startIndex, startPositionMs) }

    @Suppress("UNCHECKED_CAST")
    override fun onAddMediaItems(mediaSession: MediaSession, controller: MediaSession.ControllerInfo, mediaItems: MutableList<MediaItem>): ListenableFuture<MutableList<MediaItem>> =
        scope.future { ListFetchTask(this@MediaItemResolver, ImmutableList.copyOf(mediaItems) as m3.j0_2)() as MutableList<MediaItem> }

    override fun onPlaybackResumption(mediaSession: MediaSession, controller: MediaSession.ControllerInfo): ListenableFuture<MediaSession.MediaItemsWithStartPosition> =
        scope.future { PlayAllTask(this@MediaItemResolver)() }

    /**
     * Thumbs rate the current track (again on a set thumb clears it); shuffle toggles and repeat
     * steps off -> all -> one -> off. The buttons are rebuilt from the new state.
     */
    override fun onCustomCommand(session: MediaSession, controller: MediaSession.ControllerInfo, customCommand: SessionCommand, args: Bundle): ListenableFuture<SessionResult> {
        val player = mediaSession
        when (customCommand.customAction) {
            "com.welrolia.music.SHUFFLE" -> player.shuffleModeEnabled = !player.shuffleModeEnabled
            "com.welrolia.music.REPEAT" -> player.repeatMode = when (player.repeatMode) { 0 -> 2; 2 -> 1; else -> 0 }
            // The in-app output picker (SelectionHandler 0): device_id -1 (or a device no longer attached) is automatic.
            "com.welrolia.music.SET_OUTPUT" -> (playbackService.player as Any as ExoPlayer).setPreferredAudioDevice(
                playbackService.getSystemService(AudioManager::class.java)!!.getDevices(AudioManager.GET_DEVICES_OUTPUTS).firstOrNull { it.id == args.getInt("device_id", -1) })
            "com.welrolia.music.THUMB_UP", "com.welrolia.music.THUMB_DOWN" -> {
                val trackId = player.currentMediaItem?.mediaId?.let { trackIdOf(it) ?: it.toLongOrNull() }
                    ?: return Futures.immediateFuture(SessionResult(SessionError.ERROR_BAD_VALUE))
                val set = if (customCommand.customAction == "com.welrolia.music.THUMB_UP") "favorited" else "disliked"
                val state = if (thumbState == set) "neutral" else set
                val shuffle = player.shuffleModeEnabled
                val repeat = player.repeatMode
                return scope.future {
                    RateTrackTask(this@MediaItemResolver, trackId, state)()
                    withContext(Dispatchers.Main) {
                        PlaybackStateUpdate(playbackService, state, shuffle, repeat, null).invokeSuspend(Unit)
                    }
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
            }
            else -> return Futures.immediateFuture(SessionResult(SessionError.ERROR_NOT_SUPPORTED))
        }
        PlaybackStateUpdate(playbackService, thumbState, player.shuffleModeEnabled, player.repeatMode, null).invokeSuspend(Unit)
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    /** A controller's own change of the player (the app's shuffle and repeat toggles) rebuilds the buttons too. */
    override fun onPlayerInteractionFinished(session: MediaSession, controllerInfo: MediaSession.ControllerInfo, playerCommands: Player.Commands) {
        PlaybackStateUpdate(playbackService, thumbState, mediaSession.shuffleModeEnabled, mediaSession.repeatMode, null).invokeSuspend(Unit)
    }

    private companion object {
        val CUSTOM_ACTIONS = listOf(
            "com.welrolia.music.THUMB_DOWN", "com.welrolia.music.THUMB_UP",
            "com.welrolia.music.SHUFFLE", "com.welrolia.music.REPEAT",
            "com.welrolia.music.SET_OUTPUT",
        )
    }
}
