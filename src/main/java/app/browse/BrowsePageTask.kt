/*
 * Fetches all children of a node from the resolver's repository, then cuts the requested page out
 * of that full list and returns it with the given params.
 */
package app.browse

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.CancellationException

// Loads one page of a browse node's children; a failed load is logged and
// yields an empty page.
class BrowsePageTask(
    private val parentId: String,
    private val page: Int,
    private val pageSize: Int,
    private val pageConfig: MediaLibraryService.LibraryParams?,
    private val source: MediaItemResolver,
) {

    suspend operator fun invoke(): LibraryResult<ImmutableList<MediaItem>> {
        val children: List<MediaItem> = try {
            BrowseTree.loadChildren(source.repository, parentId)
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so it stops the coroutine instead of being logged as a
            // failure and answered with an empty page.
            throw cancelled
        } catch (error: Throwable) {
            LogWriter.log(
                "BROWSE_FAIL",
                "parent=$parentId ${error.message}",
            )
            emptyList()
        }
        LogWriter.log(
            "BROWSE",
            "parent=$parentId page=$page size=${children.size}",
        )
        // Clamping both bounds makes a page past the end come back empty rather than throw; for
        // example, 25 children, page 2 and size 10 give from 20 and to 25.
        val from = (page * pageSize).coerceAtMost(children.size)
        val to = (from + pageSize).coerceAtMost(children.size)
        return LibraryResult.ofItemList(ImmutableList.copyOf(children.subList(from, to)), pageConfig)
    }
}
