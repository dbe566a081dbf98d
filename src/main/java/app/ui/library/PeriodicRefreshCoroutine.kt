/*
 * Refreshes downloads at once, then every five seconds until cancelled.
 */
package app.ui.library

import app.library.LibraryViewModel
import kotlinx.coroutines.delay

private suspend fun PeriodicRefreshCoroutine(viewModel: LibraryViewModel) {
    while (true) {
        viewModel.refreshDownloads()
        delay(5000)
    }
}
