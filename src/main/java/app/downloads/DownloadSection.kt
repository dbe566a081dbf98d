package app.downloads

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.library.LibraryViewModel
import com.welrolia.music.data.local.TrackEntity
import r4.backLine
import r4.playButtons
import r4.trackLine

/**
 * Missing from the tree: the playlist screen LibraryContent's DownloadRoute branch calls: back, the
 * playlist's name and song count, "Play" / "Shuffle" ([onPlay] with the shuffle flag; AlbumActionFactory
 * mode 2 orders Discovery Weekly), the tracks (tap plays from there, long press opens the track's
 * actions). Under each track the pick reason the view model holds for Discovery Weekly (`quality`,
 * written by RefreshDiscoveryCoroutine), as TrackItemComposable2 case 1 shows it.
 */
object DownloadSection {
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
        val reasons by viewModel.quality.collectAsState()
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                    backLine(onBack)
                    Text(title, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    Text(tracks.size.toString() + " songs", fontSize = 13.sp)
                    playButtons(onPlay)
                }
            }
            items(tracks, key = { it.id }) { track ->
                trackLine(track, track.id == currentTrackId, { onTrack(track) }, { onTrackMenu(track) }, reasons[track.id])
            }
        }
    }
}
