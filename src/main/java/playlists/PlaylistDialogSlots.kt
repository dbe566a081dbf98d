@file:JvmName("PlaylistDialogSlots")

package playlists

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Missing from the tree: the add-to-playlist dialogs' slots (OpsUi.AddToPlaylistSheet) that the
 * lambda classes of this package draw, each with the label the first commit holds for it
 * (PlaylistDialogLambdas).
 */

/** DialogBody: "Create and add", enabled once a name is typed; adds the track to a new playlist of the trimmed name and closes. */
@Composable
fun CreateAndAddButton(
    onCreateAndAdd: (String) -> Unit,
    onDismiss: () -> Unit,
    newName: MutableState<String>,
    creating: MutableState<Boolean>,
    label: @Composable RowScope.() -> Unit,
) {
    TextButton(
        onClick = {
            onCreateAndAdd(newName.value.trim())
            creating.value = false
            onDismiss()
        },
        enabled = newName.value.isNotBlank(),
        content = label,
    )
}

/** StateToggle 0: "Cancel" goes back from the new-playlist dialog to the list. */
@Composable
fun CancelCreateButton(creating: MutableState<Boolean>, label: @Composable RowScope.() -> Unit) {
    TextButton(onClick = { creating.value = false }, content = label)
}

/** StateToggle 1: the new playlist's name field. */
@Composable
fun PlaylistNameField(newName: MutableState<String>, label: @Composable () -> Unit) {
    OutlinedTextField(value = newName.value, onValueChange = { newName.value = it }, label = label, singleLine = true)
}

/** CloseHandler 0: the list dialog's "Close". */
@Composable
fun CloseSheetButton(onDismiss: () -> Unit, label: @Composable RowScope.() -> Unit) {
    TextButton(onClick = onDismiss, content = label)
}
