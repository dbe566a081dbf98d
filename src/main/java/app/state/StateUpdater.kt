package app.state

import androidx.compose.runtime.MutableState

/**
 * Missing from the tree: the setter LibraryContent hands the screens for a piece of the shell's state: it
 * stores the value it is called with. Kinds 3 to 6 set the track whose actions sheet is open (Home,
 * Library, playlist and search rows), kind 7 the Library screen's tab; every kind does the same.
 */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
