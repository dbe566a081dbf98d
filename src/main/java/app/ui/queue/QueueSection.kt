package app.ui.queue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrolia.music.data.remote.PlaylistDto

/**
 * Missing from the tree: the Library screen's playlists tab (TrackTabContent 3): "New playlist" (a
 * "Name" field and "Create", [onCreate] gets the trimmed name), one row per playlist ("N songs"; a tap
 * opens it) with "Delete", confirmed by `Delete "name"?` ([onDelete]); "No playlists yet." when empty.
 */
object QueueSection {
    @JvmStatic
    @Composable
    fun QueueList(playlists: List<PlaylistDto>, onOpen: (PlaylistDto) -> Unit, onCreate: (String) -> Unit, onDelete: (PlaylistDto) -> Unit) {
        var creating by remember { mutableStateOf(false) }
        var name by remember { mutableStateOf("") }
        var deleting by remember { mutableStateOf<PlaylistDto?>(null) }
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                if (!creating) {
                    Text("New playlist", Modifier.fillMaxWidth().clickable { creating = true }.padding(horizontal = 20.dp, vertical = 12.dp),
                        color = MaterialTheme.colorScheme.primary)
                } else {
                    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(name, { name = it }, Modifier.weight(1f), label = { Text("Name") }, singleLine = true)
                        TextButton(enabled = name.isNotBlank(), onClick = { onCreate(name.trim()); name = ""; creating = false }) { Text("Create") }
                    }
                }
            }
            if (playlists.isEmpty()) {
                item { Text("No playlists yet.", Modifier.padding(horizontal = 20.dp, vertical = 14.dp), color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
            items(playlists, key = { it.id }) { playlist ->
                Row(Modifier.fillMaxWidth().clickable { onOpen(playlist) }.padding(start = 20.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(playlist.name, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Text("${playlist.trackCount} songs", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    IconButton(onClick = { deleting = playlist }) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
                }
            }
        }
        deleting?.let { playlist ->
            AlertDialog(
                onDismissRequest = { deleting = null },
                title = { Text("Delete \"" + playlist.name + "\"?") },
                confirmButton = { TextButton(onClick = { deleting = null; onDelete(playlist) }) { Text("Delete") } },
                dismissButton = { TextButton(onClick = { deleting = null }) { Text("Cancel") } },
            )
        }
    }
}
