/*
 * Reloads all library data once through the view model, then returns.
 */
package app.ui.library

import app.library.LibraryViewModel

private suspend fun LoadTracksCoroutine(viewModel: LibraryViewModel) {
    viewModel.reloadAll()
}
