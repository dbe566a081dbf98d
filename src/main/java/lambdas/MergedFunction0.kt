package lambdas

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.library.Home
import app.library.ScreenTarget

/**
 * Missing from the tree: R8 merged the app's argument-less lambdas into this class, told apart by the number
 * given to the constructor. Only the numbers the files in the build use:
 * 6 the shell's first back stack (Home); 7 the Library screen's first tab (songs); 8 the player starts
 * collapsed; 9 the Library screen's filter text (empty); 10 its sort order ("az", as StateSetter 7 starts);
 * 11 the message dialog's dismiss, which leaves the dialog to the view model.
 */
class MergedFunction0(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        6 -> mutableStateListOf<Any?>(Home.INSTANCE)
        7 -> mutableStateOf(ScreenTarget.SONGS)
        8 -> mutableStateOf(false)
        9 -> mutableStateOf("")
        10 -> mutableStateOf("az")
        11 -> Unit
        else -> throw IllegalStateException("MergedFunction0($id)")
    }
}
