package lambdas

import app.library.LibraryViewModel
import app.library.ScreenTarget
import app.library.ui.ItemIndexFunction
import app.library.ui.ListItemContent
import app.ui.library.CatalogComponents
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Missing from the tree: R8 merged the app's one-argument lambdas with two captures into this class, told
 * apart by the number given to the constructor. Only the numbers the files in the build use:
 * 2 the Library screen's tabs row (LazyRow content): one chip per ScreenTarget, the current tab selected
 *   (ListItemContent kind 1);
 * 4 the Get screen's list of requests (LazyColumn content): its "Getting" section.
 */
class MergedTwoCaptureFunction1(private val first: Any?, private val id: Int, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        2 -> {
            val tabs = ScreenTarget.entries
            (p1 as u.h_2).g(tabs.size, null, ItemIndexFunction(tabs, 2),
                U.a_2(-916942151, ListItemContent(tabs, first, second as F3.c_2, 1), true))
            t3.z_2.a
        }
        4 -> { @Suppress("UNCHECKED_CAST") CatalogComponents.addItems(p1 as u.h_2, first as LibraryViewModel, second as java.util.ArrayList<Any?>) }
        else -> throw IllegalStateException("MergedTwoCaptureFunction1($id)")
    }
}
