/*
 * Fetches an image's bytes through the view model's repository, decodes them into a bitmap and
 * publishes the result to both the shared CatalogComponents cache, keyed by URL, and the given
 * Compose state.
 */
package app.ui.library

import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.library.LibraryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BitmapLoadingTask(
    private val url: String?,
    private val loader: LibraryViewModel,
    private val imageState: MutableState<ImageBitmap?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val target = url ?: return
    // A state that already holds an image skips the fetch entirely.
    if (imageState.value != null) return
    val bytes = loader.libraryRepository.fetchExternalBytes(target)
    if (bytes == null) return
    // Bytes that fail to decode, whether by throwing or by returning null, leave both state and
    // cache untouched.
    val bitmap = bytes.let { runCatching { BitmapFactory.decodeByteArray(it, 0, bytes.size) }.getOrNull() }
    if (bitmap != null) {
      CatalogComponents.imageCache[target] = bitmap.asImageBitmap()
      imageState.value = bitmap.asImageBitmap()
    }
  }
}
