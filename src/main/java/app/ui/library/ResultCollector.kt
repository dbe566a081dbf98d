/*
 * Maps each emitted grid index to its tag and reports it to the view model; indices outside the
 * tag list are ignored.
 */
package app.ui.library

import app.library.LibraryViewModel
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(
    private val tags: List<String>,
    private val sink: Any,
    private val onResult: LibraryViewModel,
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    val tag = tags.getOrNull(value) ?: return
    onResult.onVisibleTagChanged(tag, sink)
  }
}
