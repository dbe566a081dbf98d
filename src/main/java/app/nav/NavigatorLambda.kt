package app.nav

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.library.CatalogArtist
import app.library.Route

/**
 * Missing from the tree: the catalogue screen's artist tap as LibraryContent hands it (kind 1): pushes
 * the catalogue artist with the id and name it is called with.
 */
class NavigatorLambda(private val kind: Int, private val backStack: SnapshotStateList<Route>) : (Long, String) -> Unit {
    override fun invoke(deezerId: Long, name: String) {
        backStack.add(CatalogArtist(name, deezerId))
    }
}
