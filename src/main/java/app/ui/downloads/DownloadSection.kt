@file:JvmName("DownloadSection")

package app.ui.downloads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.library.LibraryViewModel
import app.ui.library.AlbumActionFactory
import com.welrolia.music.data.local.TrackEntity

/**
 * The up-next queue overlay (DiscoveryWeeklyLambda index 0): the controller's queue in play order,
 * the playing track marked; tapping a row hands it to [onTap], the close button calls [onClose].
 */
@Composable
fun show(
    viewModel: LibraryViewModel,
    queue: List<TrackEntity>,
    currentTrackId: Long?,
    onClose: () -> Unit,
    onTap: (TrackEntity) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Up next", fontSize = 20.sp, fontWeight = FontWeight.SemiBold, color = colors.onBackground, modifier = Modifier.weight(1f))
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, "Close", tint = colors.onBackground) }
        }
        if (queue.isEmpty()) {
            Text("Nothing queued.", color = colors.onBackground.copy(alpha = 0.7f), modifier = Modifier.padding(vertical = 12.dp))
        }
        // The first commit's list (AlbumActionFactory's default: ListItemContent 2 rows with the artwork, the current
        // track in the accent, a tap plays it), keyed by track id: a queue holds a track once.
        LazyColumn(Modifier.fillMaxWidth(), content = AlbumActionFactory(queue, onTap, viewModel, currentTrackId, 5) as LazyListScope.() -> Unit)
    }
}
