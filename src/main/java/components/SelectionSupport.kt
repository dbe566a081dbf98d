@file:JvmName("SelectionSupport")

package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.library.LibraryViewModel
import app.library.StateSetter
import app.ui.library.AlbumDropdownMenu
import app.ui.library.SettingsComposables

/**
 * Missing from the tree: the artist header's ⋮ menu (AlbumListItem's `r4.l_2.e`; TextLambda's other kind
 * restarts it): one item, "Follow" or "Unfollow" as the follows list (`importQueue`) holds the artist, by
 * [deezerId] or else by name as FollowToggleTask finds it; the item is the first commit's AlbumDropdownMenu,
 * which closes the menu and runs the job. The button's icon is SettingsComposables' "More" (MusicBarContent 12, in
 * the button's content colour); StateSetter 18 opens the menu, 15 closes it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun showSelection(viewModel: LibraryViewModel, name: String, deezerId: Long? = null, pictureUrl: String? = null) {
    val follows by viewModel.importQueue.collectAsState()
    val following = follows.any { if (deezerId != null) it.deezerId == deezerId else it.name.equals(name, ignoreCase = true) }
    val open = remember { mutableStateOf(false) }
    val expanded by open
    Box {
        IconButton(onClick = StateSetter(open as M.a0_2, 18) as () -> Unit) { SettingsComposables.`settingsFooter$lambda$161`.invoke(currentComposer, 0) }
        DropdownMenu(expanded, StateSetter(open as M.a0_2, 15) as () -> Unit,
            content = AlbumDropdownMenu(following, viewModel, name, deezerId, pictureUrl, open as M.a0_2) as @Composable ColumnScope.() -> Unit)
    }
}
