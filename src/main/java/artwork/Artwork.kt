@file:JvmName("ArtworkKt")

package artwork

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.library.ArtworkSize
import app.library.LibraryViewModel
import app.library.ui.StateLoader

/**
 * Missing from the tree: the artwork image the rows and headers draw (ComposeSupport's mini player calls
 * it as `ArtworkKt.Artwork`): the track's artwork at [size], loaded by StateLoader (cleared, then ResultCache.fetch:
 * the shared cache, else LoadArtworkBitmap off the main thread), clipped to [cornerRadius]; until it is there, or when
 * the track has none, the surface colour fills the box. [iconSize] is the placeholder's size as the callers
 * pass it; the placeholder here is the plain box.
 */
@Composable
fun Artwork(
    viewModel: LibraryViewModel,
    trackId: Long,
    modifier: Modifier,
    cornerRadius: Int,
    iconSize: Int,
    size: ArtworkSize = ArtworkSize.THUMB,
) {
    val image by produceState<f0.g_2?>(null, trackId, size) { StateLoader(trackId, viewModel, size, this) }
    val shaped = modifier.clip(RoundedCornerShape(cornerRadius.dp))
    val bitmap = image
    if (bitmap != null) {
        Image(bitmap, contentDescription = null, modifier = shaped, contentScale = ContentScale.Crop)
    } else {
        Box(shaped.background(MaterialTheme.colorScheme.surfaceVariant))
    }
}
