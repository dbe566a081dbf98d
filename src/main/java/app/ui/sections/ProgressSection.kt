package app.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.library.AlbumInfo
import app.library.ArtistInfo
import app.library.LibraryViewModel
import app.ui.library.TrackLazyContent

/**
 * Missing from the tree: the Library screen's artists and albums tabs (TrackTabContent 0 and 1). Their
 * bodies are the first commit's TrackLazyContent: the artist rows in a LazyColumn, the album tiles in a
 * LazyVerticalGrid (two columns: the first commit gives no count). A tap opens the artist or album
 * (ItemCollector pushes the route).
 */
@Suppress("UNCHECKED_CAST")
object ProgressSection {
    @JvmStatic
    @Composable
    fun PendingSection(viewModel: LibraryViewModel, artists: List<ArtistInfo>, onArtist: (ArtistInfo) -> Unit) {
        LazyColumn(Modifier.fillMaxSize(), content = TrackLazyContent(artists, onArtist, viewModel, 0) as LazyListScope.() -> Unit)
    }

    @JvmStatic
    @Composable
    fun ItemsSection(viewModel: LibraryViewModel, albums: List<AlbumInfo>, onAlbum: (AlbumInfo) -> Unit) {
        LazyVerticalGrid(
            GridCells.Fixed(2), Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = TrackLazyContent(albums, onAlbum, viewModel, 1) as LazyGridScope.() -> Unit,
        )
    }
}
