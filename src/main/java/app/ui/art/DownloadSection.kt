package app.ui.art

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.library.ArtworkSize
import app.library.LibraryViewModel
import app.ui.library.PlayerIcons
import artwork.Artwork

/**
 * Missing from the first commit: what PlaylistHeader (the album screen's header) names on this class:
 * the album's artwork ([AlbumArt], the track's artwork as ArtworkKt.Artwork draws it, [cornerRadius] in dp)
 * and the Play and Download icons.
 */
object DownloadSection {
    @JvmStatic
    @Composable
    fun AlbumArt(
        viewModel: LibraryViewModel,
        trackId: Long,
        modifier: Modifier,
        cornerRadius: Float,
        iconSize: Int,
        size: ArtworkSize = ArtworkSize.THUMB,
    ) {
        Artwork(viewModel, trackId, modifier, cornerRadius.toInt(), iconSize, size)
    }

    @JvmStatic
    fun playIcon(): l0.f_2 = Icons.Filled.PlayArrow as l0.f_2

    @JvmStatic
    fun downloadIcon(): l0.f_2 = PlayerIcons.download as l0.f_2
}
