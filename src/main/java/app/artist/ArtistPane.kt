package app.artist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.library.ArtistLoader
import app.library.FollowArtist
import app.library.FollowToggleTask
import app.library.LibraryViewModel
import app.sections.acquisition
import com.welrolia.music.data.remote.CatalogAlbumDto
import kotlinx.coroutines.launch
import r4.backLine

/**
 * Missing from the tree: the catalogue artist screen (LibraryContent's CatalogArtist branch), from its
 * present pieces: the albums ArtistLoader puts in the view model's `artistState` (SelectByNameCoroutine
 * starts it), "Follow" / "Unfollow" as the follows list (`importQueue`) says (PlaybackIconLambda;
 * FollowArtist / FollowToggleTask), one row per album with its acquisition state; a tap opens the album.
 */
object ArtistPane {
    @JvmStatic
    @Composable
    fun showArtist(viewModel: LibraryViewModel, deezerId: Long, name: String, onBack: () -> Unit, onAlbum: (CatalogAlbumDto) -> Unit) {
        val albums by viewModel.artistState.collectAsState()
        val follows by viewModel.importQueue.collectAsState()
        val requests by viewModel.requests.collectAsState()
        LaunchedEffect(deezerId) { viewModel.viewModelScope.launch { ArtistLoader(viewModel, deezerId, name, null).invoke(this) } }
        val following = follows.any { it.deezerId == deezerId }
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.padding(horizontal = 20.dp)) {
                    backLine(onBack)
                    Text(name, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    OutlinedButton(onClick = {
                        viewModel.viewModelScope.launch {
                            if (following) FollowToggleTask(deezerId, viewModel, name, null).invoke(this)
                            else FollowArtist(viewModel, deezerId, name, null, null).invoke(this)
                        }
                    }) { Text(if (following) "Unfollow" else "Follow") }
                }
            }
            items(albums, key = { it.deezerId }) { album ->
                Row(Modifier.fillMaxWidth().clickable { onAlbum(album) }.padding(horizontal = 20.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(album.album, Modifier.weight(1f))
                    acquisition(requests, album.deezerId, album.state) {
                        viewModel.submitRequest(com.welrolia.music.data.remote.GetRequestBody("album", album.deezerId, album.artist, null, album.album, album.coverUrl))
                    }
                }
            }
        }
    }
}
