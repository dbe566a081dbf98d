package app.actions

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.library.LibraryViewModel
import app.library.Route
import app.library.ScreenHistory

/**
 * Missing from the tree: the notifications screen's "app_update" tap as LibraryContent hands it (kind 5):
 * the notification asks to open the app to download and install the update, which Settings offers (its
 * App section, UpdateSectionContent), so it opens Settings.
 */
class ViewModelNavAction(private val viewModel: LibraryViewModel, private val kind: Int, private val backStack: SnapshotStateList<Route>) : () -> Unit {
    override fun invoke() {
        backStack.add(ScreenHistory)
    }
}
