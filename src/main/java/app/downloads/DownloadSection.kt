package app.downloads

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.library.LibraryViewModel
import app.ui.library.TrackLazyListBuilder
import com.welrolia.music.data.local.TrackEntity

/**
 * Missing from the tree: the playlist screen LibraryContent's DownloadRoute branch calls. Its list is the first
 * commit's TrackLazyListBuilder: the playlist header (AlbumListItem 1: back, the name, "N songs", "Play" /
 * "Shuffle" while it has tracks, [onPlay] with the shuffle flag; AlbumActionFactory mode 2 orders Discovery
 * Weekly), then "This playlist is empty." or the tracks (TrackItemComposable2 1, with Discovery Weekly's pick
 * reasons; a tap plays from there, a long press opens the track's actions).
 */
object DownloadSection {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun showDownloads(
        viewModel: LibraryViewModel,
        title: String,
        tracks: List<TrackEntity>,
        currentTrackId: Long?,
        onBack: () -> Unit,
        onTrack: (TrackEntity) -> Unit,
        onPlay: (Boolean) -> Unit,
        onTrackMenu: (TrackEntity) -> Unit,
    ) {
        // TrackItemComposable2 1 hands its first callback to TrackRow's long press, its second to the tap
        val content = TrackLazyListBuilder(tracks, onBack, title, onPlay, viewModel, currentTrackId, onTrackMenu, onTrack)
        LazyColumn(Modifier.fillMaxSize(), content = content as LazyListScope.() -> Unit)
    }
}
