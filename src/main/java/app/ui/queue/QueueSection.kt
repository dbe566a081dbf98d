/*
 * Draws a scrolling playlist list with a "New playlist" row on top, a placeholder line when there
 * are no playlists, and two alert dialogs: one to create a playlist, one to confirm a delete.
 * Three remembered states drive them. creatingState shows the create dialog while it is true,
 * nameState holds the typed name, and a non-null deletingState shows the delete dialog for that
 * playlist. Handlers are function objects built from these states and the caller's callbacks.
 */
package app.ui.queue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.library.PlayerOverlayContent
import app.library.StateSetter
import app.library.ui.PlaybackLambda
import app.ui.library.ComposableSingletons
import app.ui.library.ResetStateAction
import app.ui.library.TextContentComposable
import com.welrolia.music.data.local.TrackActionFactory
import com.welrolia.music.data.remote.PlaylistDto

/**
 * Missing from the tree: the Library screen's playlists tab (TrackTabContent 3). "New playlist" opens the first
 * commit's dialog (its title and "Name" label from ComposableSingletons, "Create" PlaybackLambda 2: [onCreate]
 * gets the trimmed name, "Cancel" PlayerOverlayContent 1); "No playlists yet." when empty; the rows are
 * TrackActionFactory's default mode (ListItemContent 4: a tap opens the playlist, [onOpen], its Delete icon asks
 * `Delete "name"?` with TextContentComposable 2, "Delete" PlaybackLambda 3 runs [onDelete]).
 */
object QueueSection {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun QueueList(playlists: List<PlaylistDto>, onOpen: (PlaylistDto) -> Unit, onCreate: (String) -> Unit, onDelete: (PlaylistDto) -> Unit) {
        // The MutableState holders themselves are kept, not just their values, because the handler
        // objects below receive the holders.
        val creatingState = remember { mutableStateOf(false) }
        val nameState = remember { mutableStateOf("") }
        val deletingState = remember { mutableStateOf<PlaylistDto?>(null) }
        val creating by creatingState
        val name by nameState
        val deleting by deletingState
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                // Clicking runs a StateSetter of kind 14 over creatingState. The create dialog
                // appears only while creatingState is true.
                Text("New playlist", Modifier.fillMaxWidth().clickable(onClick = StateSetter(creatingState as M.a0_2, 14) as () -> Unit)
                    .padding(horizontal = 20.dp, vertical = 12.dp), color = MaterialTheme.colorScheme.primary)
            }
            // The placeholder is added alongside the rows call below, which still runs with the
            // empty list.
            if (playlists.isEmpty()) {
                item { Text("No playlists yet.", Modifier.padding(horizontal = 20.dp, vertical = 14.dp), color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
            (TrackActionFactory(ArrayList(playlists), onOpen as F3.c_2, deletingState as M.a0_2, 7) as (LazyListScope) -> Unit)(this)
        }
        // The text field writes each keystroke into nameState. Dismissing goes through
        // ResetStateAction with both creatingState and nameState. The confirm button is
        // PlaybackLambda kind 2, built from onCreate, nameState and creatingState.
        if (creating) {
            AlertDialog(
                onDismissRequest = ResetStateAction(creatingState as M.a0_2, nameState as M.a0_2, 0) as () -> Unit,
                confirmButton = { (PlaybackLambda(onCreate as F3.c_2, nameState, creatingState as M.a0_2, 2) as (Composer, Int) -> Unit)(currentComposer, 0) },
                dismissButton = { (PlayerOverlayContent(creatingState as M.a0_2, nameState as M.a0_2) as (Composer, Int) -> Unit)(currentComposer, 0) },
                title = { ComposableSingletons.searchBarContent.invoke(currentComposer, 0) },
                text = {
                    OutlinedTextField(name, { nameState.value = it }, singleLine = true,
                        label = { ComposableSingletons.playlistRowContent.invoke(currentComposer, 0) })
                },
            )
        }
        // let runs only for a non-null playlist, which the title and confirm button capture. The
        // dismiss request and the dismiss button each use a StateSetter on deletingState, with
        // kinds 19 and 20.
        deleting?.let { playlist ->
            AlertDialog(
                onDismissRequest = StateSetter(deletingState as M.a0_2, 19) as () -> Unit,
                title = { (TextContentComposable(2, playlist) as (Composer, Int) -> Unit)(currentComposer, 0) },
                text = { ComposableSingletons.artistRowContent.invoke(currentComposer, 0) },
                confirmButton = { (PlaybackLambda(onDelete as F3.c_2, playlist, deletingState as M.a0_2, 3) as (Composer, Int) -> Unit)(currentComposer, 0) },
                dismissButton = {
                    TextButton(onClick = StateSetter(deletingState as M.a0_2, 20) as () -> Unit) { ComposableSingletons.albumRowContent.invoke(this, currentComposer, 0) }
                },
            )
        }
    }
}
