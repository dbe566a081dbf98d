/*
 * Draws a full-width header row with the capitalised title and its count, followed by two text
 * buttons whose content comes from ComposableSingletonsExtra; each button, on click, builds and
 * invokes a ReasonAction with code 0 or 1, the view model and the title.
 */
package app.ui.library

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.library.LibraryViewModel

@Composable
fun LazyItemScope.TitledCountItem(title: String, count: Int, viewModel: LibraryViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 20.dp, top = 18.dp, end = 12.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the first character is upper-cased, so "recent items" becomes "Recent items"; an
        // empty title stays empty.
        val displayTitle = title.replaceFirstChar { it.uppercase() }
        // weight(1f) gives the label all width the buttons leave, pushing them to the row's end.
        Text(
            "$displayTitle  ·  $count",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Keying remember on viewModel and title rebuilds the click lambda only when one of them
        // changes.
        TextButton(onClick = remember(viewModel, title) { { ReasonAction(0, viewModel, title).invoke() } })
        {
            ComposableSingletonsExtra.appearanceSettingsContent.invoke(this, currentComposer, 0)
        }
        TextButton(onClick = remember(viewModel, title) { { ReasonAction(1, viewModel, title).invoke() } })
        {
            ComposableSingletonsExtra.streamingSettingsContent.invoke(this, currentComposer, 0)
        }
    }
}
