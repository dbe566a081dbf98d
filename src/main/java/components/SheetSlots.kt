@file:JvmName("SheetSlots")

package components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The track actions sheet's confirm button: closes the sheet. */
@Composable
fun CloseButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text("Close") }
}
