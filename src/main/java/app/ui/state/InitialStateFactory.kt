package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Missing from the tree: the initial-value block MainScreenContent hands to rememberSaveable for
 * its `dismissed` flag (`new InitialStateFactory(5)`): a fresh state holding false. Kind 5 is the
 * only caller.
 */
class InitialStateFactory(private val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = when (kind) {
        5 -> mutableStateOf(false)
        else -> throw IllegalStateException("InitialStateFactory kind $kind has no caller")
    }
}
