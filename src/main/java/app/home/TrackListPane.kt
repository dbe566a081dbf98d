package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.browse.ActionCallback
import app.browse.Callback
import app.library.LibraryViewModel
import app.library.ui.ItemIndexFunction
import app.ui.library.CompositeLambda
import app.ui.library.DiscoveryWeeklyLambda
import app.ui.library.ItemKeySelector
import app.ui.library.LibraryChoiceContent
import app.ui.library.LibraryHeaderContent
import app.ui.library.TrackListItemContent2
import app.ui.library.TrackRowContent
import app.ui.library.UpdateSectionContent
import com.welrolia.music.data.local.TrackEntity
import com.welrolia.music.data.remote.LibraryChoiceDto
import com.welrolia.music.data.remote.PlaylistDto
import r4.sectionTitle
import r4.trackLine

/**
 * Missing from the tree: the Home screen LibraryContent's Home branch calls. Its items are the first commit's
 * bodies: the greeting header (LibraryHeaderContent mode 0), "What's new" after an update (UpdateSectionContent 0;
 * its place on Home is inferred), the Discovery Weekly card (DiscoveryWeeklyLambda), "Favorites  N ›"
 * (TrackListItemContent2), the row of "All Tracks" and the playlists (LibraryHeaderContent mode 1,
 * TracksLazyRowBuilder), and the recently played tracks (TrackRowContent 1, keyed "rp" + id by ItemKeySelector 2).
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
        val allPlaylists by viewModel.playlists.collectAsState()
        LazyColumn(Modifier.fillMaxSize()) {
            item { LibraryHeaderContent(unread, onNotifications as Callback, libraries, username, onSettings as Callback, viewModel).invoke(this, currentComposer, 0) }
            // "What's new in X" once after an update (UpdateSectionContent 0; nothing while there is nothing to show).
            item { UpdateSectionContent(viewModel, 0).invoke(this, currentComposer, 0) }
            // the card looks its playlist up by name among all the playlists (the row lists the recent ones)
            item { DiscoveryWeeklyLambda(viewModel, allPlaylists, onPlaylist, 1).invoke(this, currentComposer, 0) }
            item { TrackListItemContent2(onFavorites, 1, favorites).invoke(this, currentComposer, 0) }
            item {
                LibraryHeaderContent(songCount, onAllTracks as Callback, onPlaylist as ActionCallback, viewModel, playlists, playlistCovers)
                    .invoke(this, currentComposer, 0)
            }
            if (recentTracks.isNotEmpty()) item { sectionTitle("Recently played") }
            // TrackRowContent's second kind: a tap plays within the recent list, a long press opens the sheet
            (this as u.h_2).g(recentTracks.size, CompositeLambda(ItemKeySelector(2), 8, recentTracks), ItemIndexFunction(recentTracks, 18),
                U.a_2(-632812321, TrackRowContent(recentTracks, viewModel, currentTrackId, onTrackMenu as F3.c_2, onTrack as F3.e_2, recentTracks, 1), true))
        }
    }

    /**
     * The library picker LibraryHeaderContent opens (widgets.LibraryWidgets.libraryPicker): the first commit's
     * "Whose library?" card (LibraryChoiceContent) in a dialog; a pick hands on its user id, [onDismiss] closes it.
     */
    @JvmStatic
    @Composable
    fun libraryPicker(libraries: List<LibraryChoiceDto>, onSelected: (Long) -> Unit, onManage: () -> Unit, onDismiss: () -> Unit) {
        Dialog(onDismissRequest = onDismiss) { LibraryChoiceContent(libraries, onManage) { onSelected(it.userId) } }
    }

    /** ListItemContent kind 0 (the Home row of playlists): a playlist card, [cover] above the name and "N songs". */
    @JvmStatic
    @Composable
    fun row(title: String, subtitle: String, onClick: () -> Unit, cover: @Composable () -> Unit) {
        Column(
            Modifier.padding(start = 10.dp).width(140.dp).clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant).clickable(onClick = onClick).padding(12.dp),
        ) {
            cover()
            Text(title, maxLines = 2, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold)
            Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** ListItemContent kind 1 (the notification row's unread dot): [modifier] clipped to [shape]. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    /**
     * One track row (TrackItemComposable2, TrackRowContent): a long press calls [onMenu], a tap [onClick];
     * [played] marks a pick of the week already listened to. The callers fix the slots: the search results
     * (TrackItemComposable2 0) pass the actions sheet before the play, the songs tab (2) only the play, last.
     */
    @JvmStatic
    @Composable
    fun TrackRow(
        viewModel: LibraryViewModel,
        track: TrackEntity,
        current: Boolean,
        onMenu: (() -> Unit)? = null,
        played: Boolean = false,
        onClick: (() -> Unit)? = null,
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
