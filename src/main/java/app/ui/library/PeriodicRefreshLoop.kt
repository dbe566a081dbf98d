package app.ui.library

import app.library.LibraryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PeriodicRefreshLoop(private val refresher: LibraryViewModel) {
  suspend fun CoroutineScope.invokeSuspend() {
    // Runs until the coroutine is cancelled, waiting 3 s after each operation ends.
    while(true) {
      refresher.invokeBackgroundOperation()
      delay(3000L)
    }
  }
}
