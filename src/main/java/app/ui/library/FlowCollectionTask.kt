/*
 * Watches the grid's first visible item index through snapshotFlow and hands each index to a
 * ResultCollector, which reports the matching tag to the view model until the scope is cancelled.
 */
package app.ui.library

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import app.library.LibraryViewModel
import kotlinx.coroutines.CoroutineScope

class FlowCollectionTask(
    private val repository: LazyGridState,
    private val tags: List<String>,
    private val sink: Any,
    private val onResult: LibraryViewModel,
) {
  suspend fun CoroutineScope.invokeSuspend() {
    snapshotFlow { repository.firstVisibleItemIndex }.collect(ResultCollector(tags, sink, onResult))
  }
}
