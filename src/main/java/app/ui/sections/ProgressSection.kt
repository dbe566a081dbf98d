package app.ui.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.library.AlbumInfo
import app.library.ArtistInfo
import app.library.LibraryViewModel

/**
 * Missing from the tree: the Library screen's artists and albums tabs (TrackTabContent 0 and 1), one row
 * per group as AlbumListItemContent draws them: the artist with "N albums · N songs", the album with its
 * album artist and year. A tap opens the artist or album (ItemCollector pushes the route).
 */
object ProgressSection {
    @JvmStatic
    @Composable
    fun PendingSection(viewModel: LibraryViewModel, artists: List<ArtistInfo>, onArtist: (ArtistInfo) -> Unit) {
        LazyColumn(Modifier.fillMaxSize()) {
            items(artists, key = { it.name }) { artist ->
                row(artist.name, "${artist.albumCount} albums · ${artist.trackCount} songs") { onArtist(artist) }
            }
        }
    }

    @JvmStatic
    @Composable
    fun ItemsSection(viewModel: LibraryViewModel, albums: List<AlbumInfo>, onAlbum: (AlbumInfo) -> Unit) {
        LazyColumn(Modifier.fillMaxSize()) {
            items(albums, key = { it.albumArtist + "\u0000" + it.album }) { album ->
                row(album.album, listOfNotNull(album.albumArtist, album.year?.toString()).joinToString(" · ")) { onAlbum(album) }
            }
        }
    }

    @Composable
    private fun row(title: String, subtitle: String, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 10.dp)) {
            Text(title, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        }
    }
}
