package app.library

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.graphics.ArtworkImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun loadArtworkBitmap(viewModel: LibraryViewModel, trackId: Long, size: ArtworkSize, cacheKey: String): app.graphics.ArtworkImage? {
    return try {
        val url = viewModel.libraryRepository.artworkUrl(trackId)
        val bytes = viewModel.libraryRepository.fetchBytes(url) ?: return null
        val bounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // Bounds-only pass: fills outWidth without allocating pixels. E.g. width 1000 and maxWidth
        // 300 give sample 2, since 1000/4 = 250 falls short.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        // Largest power-of-two subsample that keeps the decoded width at least size.maxWidth
        val sample = generateSequence(1) { it * 2 }
            .takeWhile { (bounds.outWidth / it) >= size.maxWidth }
            .lastOrNull() ?: 1
        val options = BitmapFactory.Options().apply {
            inSampleSize = sample
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)?.let(::ArtworkImage) ?: return null
        ResultCache.cache.put(cacheKey, image)
        image
    } catch (_: Exception) {
        null
    }
}

/** The load as ResultCache.fetch hands it to withContext: `new LoadArtworkBitmap(..., null)`; the last argument is unused. */
class LoadArtworkBitmap(
    private val vm: LibraryViewModel, private val trackId: Long, private val size: ArtworkSize, private val cacheKey: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ArtworkImage? {
    override suspend fun invoke(scope: CoroutineScope) = loadArtworkBitmap(vm, trackId, size, cacheKey)
}

/** ResultCache.fetch as Kotlin calls it (StateLoader, TrackLoader): the cached image at once, else the load's. */
suspend fun fetchArtwork(owner: LibraryViewModel, trackId: Long, size: ArtworkSize): f0.g_2? =
    suspendCoroutineUninterceptedOrReturn<Any?> { ResultCache.fetch(owner, trackId, size, it) } as f0.g_2?
