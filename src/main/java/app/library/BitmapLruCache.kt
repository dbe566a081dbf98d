package app.library

import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

/**
 * Decoded artwork (ImageBitmap) by cache key ("trackId@size"), bounded by the bytes of the bitmaps
 * it holds. Values are typed Any: LoadArtworkBitmap.kt names the image by its own name.
 */
class BitmapLruCache(maxBytes: Int) : LruCache<String, Any>(maxBytes) {
    override fun sizeOf(key: String, value: Any): Int = (value as ImageBitmap).asAndroidBitmap().byteCount
}
