@file:JvmName("StateSlots")

package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The filter field's trailing icon: a Clear button while the field holds text. */
@Composable
fun QueryClear(query: MutableState<Any?>) {
    if ((query.value as String?).isNullOrEmpty()) return
    IconButton(onClick = { query.value = "" }) { Icon(Icons.Filled.Clear, contentDescription = "Clear") }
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
