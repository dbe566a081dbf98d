@file:JvmName("SelectionSupport")

package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.library.LibraryViewModel
import app.ui.library.AlbumDropdownMenu

/**
 * Missing from the tree: the artist header's ⋮ menu (AlbumListItem's `r4.l_2.e`; TextLambda's other kind
 * restarts it): one item, "Follow" or "Unfollow" as the follows list (`importQueue`) holds the artist, by
 * [deezerId] or else by name as FollowToggleTask finds it; the item is the first commit's AlbumDropdownMenu,
 * which closes the menu and runs the job.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun showSelection(viewModel: LibraryViewModel, name: String, deezerId: Long? = null, pictureUrl: String? = null) {
    val follows by viewModel.importQueue.collectAsState()
    val following = follows.any { if (deezerId != null) it.deezerId == deezerId else it.name.equals(name, ignoreCase = true) }
    val open = remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { open.value = true }) { Icon(Icons.Filled.MoreVert, "More") }
        DropdownMenu(open.value, { open.value = false },
            content = AlbumDropdownMenu(following, viewModel, name, deezerId, pictureUrl, open as M.a0_2) as @Composable ColumnScope.() -> Unit)
    }
}
