package app.ui.library

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.AutoScrollCoroutine(controller: LazyListState, items: MutableState<List<Any>>, hasMore: MutableState<Boolean>) {
    // Scroll to the last item, or one further when hasMore is set.
    val list = items.value
    if (list.isNotEmpty()) {
        // With 10 items and hasMore set, the target is index 10, one past the last item.
        val target = (list.size - 1) + (if (hasMore.value) 1 else 0)
        controller.animateScrollToItem(target)
    }
}

/** The effect as the Java screens launch it: `new AutoScrollCoroutine(listState, items, hasMore, null)`, a suspend lambda; the last argument is unused. */
class AutoScrollCoroutine(
    private val controller: LazyListState, private val items: MutableState<List<Any>>, private val hasMore: MutableState<Boolean>, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.AutoScrollCoroutine(controller, items, hasMore)
}
