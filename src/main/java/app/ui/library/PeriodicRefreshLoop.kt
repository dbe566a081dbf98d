/*
 * Runs the view model's background operation at once and then every three seconds, repeating until
 * the coroutine is cancelled, which the delay call observes between runs.
 */
package app.ui.library

import app.library.LibraryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PeriodicRefreshLoop(private val refresher: LibraryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    while(true) {
      refresher.invokeBackgroundOperation()
      delay(3000L)
    }
  }
}
