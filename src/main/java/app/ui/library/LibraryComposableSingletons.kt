package app.ui.library

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.DividerColor

/** Missing from the tree: the item between the artist header and its album rows (TrackListContent): a hairline. */
object LibraryComposableSingletons {
    @JvmField
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(vertical = 8.dp), color = DividerColor)
    }
}
