@file:JvmName("StateSlots")

package components

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.library.StateSetter
import app.ui.library.ListComposables

/** The filter field's trailing icon: a Clear button while the field holds text (ListComposables' Clear icon; StateSetter 13 empties it). */
@Suppress("UNCHECKED_CAST")
@Composable
fun QueryClear(query: MutableState<Any?>) {
    if ((query.value as String?).isNullOrEmpty()) return
    IconButton(onClick = StateSetter(query as M.a0_2, 13) as () -> Unit) { ListComposables.`emptyState$lambda$39`.invoke(currentComposer, 0) }
}

/** The sort chip's label: the order StateSetter(7) cycles ("az", "za", "new"). */
@Composable
fun SortLabel(sort: MutableState<Any?>) {
    Text(
        when (sort.value) {
            "za" -> "Z–A"
            "new" -> "Newest"
            else -> "A–Z"
        }
    )
}
