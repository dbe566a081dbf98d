package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.library.DiscoverySeenMarker
import artwork.Artwork
import app.library.LibraryViewModel
import app.library.SwitchLibrary
import app.ui.library.AllTracksHeader
import app.ui.library.NotificationBadgeLambda
import app.ui.library.UpdateSectionContent
import com.welrolia.music.data.local.TrackEntity
import com.welrolia.music.data.remote.LibraryChoiceDto
import com.welrolia.music.data.remote.PlaylistDto
import java.time.LocalTime
import kotlinx.coroutines.launch
import r4.sectionTitle
import r4.trackLine

/**
 * Missing from the tree: the Home screen LibraryContent's Home branch calls, written from its present
 * pieces: the greeting header (LibraryHeaderContent mode 0: "Late night" / "Good morning" / "Good
 * afternoon" / "Good evening", the user's name, the bell with "N unread" while any is (NotificationBadgeLambda), the avatar initial that opens
 * the library picker when there is more than one library, else Settings), "What's new" after an update
 * (UpdateSectionContent 0; its place on Home is inferred), the Discovery Weekly banner
 * (DiscoveryWeeklyLambda, ClickActionHandler 1), "Favorites  N ›" (TrackListItemContent2), the row of
 * "All Tracks · N songs" and the playlists (TracksLazyRowBuilder, AllTracksHeader, ListItemContent 0)
 * with their covers (ArtworkKt.Artwork), and the recently played tracks.
 */
object TrackListPane {
    @JvmStatic
    @Composable
    fun showTracks(
        viewModel: LibraryViewModel,
        username: String?,
        libraries: List<LibraryChoiceDto>,
        songCount: Int,
        favorites: List<TrackEntity>,
        playlists: List<PlaylistDto>,
        currentTrackId: Long?,
        recentTracks: List<TrackEntity>,
        playlistCovers: Map<Long, Long>,
        onTrack: (TrackEntity, List<TrackEntity>) -> Unit,
        onTrackMenu: (TrackEntity) -> Unit,
        onAllTracks: () -> Unit,
        onFavorites: () -> Unit,
        onPlaylist: (PlaylistDto) -> Unit,
        unread: Int,
        onNotifications: () -> Unit,
        onSettings: () -> Unit,
    ) {
        var showPicker by remember { mutableStateOf(false) }
        LazyColumn(Modifier.fillMaxSize()) {
            item { header(username, unread, libraries, onNotifications, onAvatar = { if (libraries.size > 1) showPicker = true else onSettings() }) }
            if (showPicker) {
                item {
                    libraryPicker(libraries, onSettings = { showPicker = false; onSettings() }) { choice ->
                        showPicker = false
                        viewModel.viewModelScope.launch { SwitchLibrary(viewModel, choice.userId, null).invoke(this) }
                    }
                }
            }
            // "What's new in X" once after an update (UpdateSectionContent 0; nothing while there is nothing to show).
            item { UpdateSectionContent(viewModel, 0).invoke(this, currentComposer, 0) }
            item { discoveryBanner(viewModel, playlists, onPlaylist) }
            item {
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = onFavorites).padding(horizontal = 20.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("Favorites", Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                    Text(favorites.size.toString() + " \u203a", color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            item {
                LazyRow(
                    Modifier.fillMaxWidth().padding(vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    item(key = "all-tracks") { AllTracksHeader(songCount, onAllTracks as F3.a_2).invoke(this, currentComposer, 0) }
                    items(playlists, key = { it.id }) { playlist ->
                        card(playlist.name, playlist.trackCount.toString() + " songs", { onPlaylist(playlist) }) {
                            // The cover is the playlist's first track's artwork (the view model's playlistCovers).
                            playlistCovers[playlist.id]?.let { Artwork(viewModel, it, Modifier.fillMaxWidth().height(116.dp), 10, 34) }
                        }
                    }
                }
            }
            if (recentTracks.isNotEmpty()) item { sectionTitle("Recently played") }
            items(recentTracks, key = { "recent-" + it.id }) { track ->
                trackLine(track, track.id == currentTrackId, { onTrack(track, recentTracks) }, { onTrackMenu(track) })
            }
        }
    }

    @Composable
    private fun header(username: String?, unread: Int, libraries: List<LibraryChoiceDto>, onBell: () -> Unit, onAvatar: () -> Unit) {
        // Hours 0–4 "Late night", 5–11 "Good morning", 12–17 "Good afternoon", else "Good evening".
        val hour = LocalTime.now().hour
        val greeting = if (hour < 5) "Late night" else if (hour < 12) "Good morning" else if (hour < 18) "Good afternoon" else "Good evening"
        Row(Modifier.fillMaxWidth().padding(start = 20.dp, end = 12.dp, top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(greeting, fontSize = 26.sp, fontWeight = FontWeight.Bold)
                if (!username.isNullOrBlank()) Text(username, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The bell with its count over it is the first commit's NotificationBadgeLambda; as LibraryHeaderContent
            // mode 0 has it, the button shows only while something is unread.
            if (unread > 0) {
                IconButton(onClick = onBell) {
                    @Suppress("UNCHECKED_CAST")
                    (NotificationBadgeLambda(unread) as (Composer, Int) -> Unit)(currentComposer, 0)
                }
            }
            // With one library or none the initial is the user's; with several, the active library's.
            val active = libraries.firstOrNull { it.active }
            val initial = ((if (libraries.size > 1) active?.let { it.displayName ?: it.username } else null) ?: username ?: "")
                .trim().firstOrNull()?.uppercase() ?: "?"
            Box(
                Modifier.size(36.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary).clickable(onClick = onAvatar),
                contentAlignment = Alignment.Center,
            ) { Text(initial, color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.SemiBold) }
        }
    }

    /** "Whose library?": one row per library ("Showing" on the active one, which can't be picked), then "Settings". */
    @Composable
    private fun libraryPicker(libraries: List<LibraryChoiceDto>, onSettings: () -> Unit, onPick: (LibraryChoiceDto) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp).clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant).padding(vertical = 10.dp)) {
            Text("Whose library?", Modifier.padding(horizontal = 20.dp, vertical = 10.dp), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            libraries.forEach { choice ->
                Row(Modifier.fillMaxWidth().clickable(enabled = !choice.active) { onPick(choice) }.padding(horizontal = 20.dp, vertical = 12.dp)) {
                    Text(choice.displayName ?: choice.username, Modifier.weight(1f))
                    if (choice.active) Text("Showing", color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
                }
            }
            Text("Settings", Modifier.fillMaxWidth().clickable(onClick = onSettings).padding(horizontal = 20.dp, vertical = 12.dp),
                color = MaterialTheme.colorScheme.primary)
        }
    }

    /**
     * Shown while this week's picks are unseen: "Your Discovery Weekly is here", "N songs picked for you —
     * favorite the keepers". A tap marks the week seen and opens the playlist named "Discovery Weekly".
     */
    @Composable
    private fun discoveryBanner(viewModel: LibraryViewModel, playlists: List<PlaylistDto>, onOpen: (PlaylistDto) -> Unit) {
        val discovery by viewModel.discoveryCurrent.collectAsState()
        val current = discovery ?: return
        val playlist = playlists.firstOrNull { it.name == "Discovery Weekly" }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp).clip(RoundedCornerShape(14.dp))
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
                .clickable {
                    viewModel.discoveryCurrent.value = null
                    viewModel.viewModelScope.launch { DiscoverySeenMarker(viewModel, current, null).invoke(this) }
                    if (playlist != null) onOpen(playlist)
                }
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("Your Discovery Weekly is here", fontWeight = FontWeight.SemiBold)
                Text(current.picks.size.toString() + " songs picked for you \u2014 favorite the keepers", fontSize = 13.sp)
            }
            Text("\u203a", fontSize = 20.sp)
        }
    }

    @Composable
    private fun card(title: String, subtitle: String, onClick: () -> Unit, cover: @Composable () -> Unit) {
        Column(
            Modifier.padding(start = 10.dp).width(140.dp).clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant).clickable(onClick = onClick).padding(12.dp),
        ) {
            cover()
            Text(title, maxLines = 2, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold)
            Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** ListItemContent kind 0 (the Home row of playlists): a playlist card, [cover] above the name and "N songs". */
    @JvmStatic
    @Composable
    fun row(title: String, subtitle: String, onClick: () -> Unit, cover: @Composable () -> Unit) {
        card(title, subtitle, onClick, cover)
    }

    /** ListItemContent kind 1 (the notification row's unread dot): [modifier] clipped to [shape]. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    /**
     * One track row (TrackItemComposable2, TrackRowContent): a tap calls [onClick], a long press [onMenu];
     * [played] marks a pick of the week already listened to.
     */
    @JvmStatic
    @Composable
    fun TrackRow(
        viewModel: LibraryViewModel,
        track: TrackEntity,
        current: Boolean,
        onClick: (() -> Unit)? = null,
        played: Boolean = false,
        onMenu: (() -> Unit)? = null,
    ) {
        trackLine(track, current, onClick, onMenu, if (played) "Played" else null)
    }

    /** The loading row of a list (ScreenItemLambda 16): a spinner in the middle of the row. */
    @JvmStatic
    @Composable
    fun Loading() {
        Box(Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
