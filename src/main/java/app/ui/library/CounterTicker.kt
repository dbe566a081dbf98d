package app.ui.library

import androidx.compose.runtime.MutableIntState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The first increment comes one second after start, then once a second until cancelled.
 */
private suspend fun CoroutineScope.CounterTicker(counter: MutableIntState) {
    // tick every 1000ms
    delay(1000)
    while (true) {
        counter.intValue += 1
        delay(1000)
    }
}

/** The ticker as the Java screens launch it: `new CounterTicker(seconds, null)`, a suspend lambda; the last argument is unused. */
class CounterTicker(private val counter: MutableIntState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.CounterTicker(counter)
}
