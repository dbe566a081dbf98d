@file:JvmName("SheetSlots")

package components

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.library.ui.CloseButtonLambdas

/** The track actions sheet's confirm button: closes the sheet. Its label is the first commit's (CloseButtonLambdas). */
@Composable
fun CloseButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { CloseButtonLambdas.closeButton(this, currentComposer, 0) }
}
