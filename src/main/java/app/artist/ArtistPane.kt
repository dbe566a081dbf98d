package app.artist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.library.FollowArtist
import app.library.FollowToggleTask
import app.library.LibraryViewModel
import app.ui.library.SelectByNameCoroutine
import com.welrolia.music.data.local.TrackActionFactory
import com.welrolia.music.data.remote.CatalogAlbumDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import r4.backLine

/**
 * Missing from the tree: the catalogue artist screen (LibraryContent's CatalogArtist branch), from its
 * present pieces: SelectByNameCoroutine loads the albums into the view model's `artistState` (ArtistLoader),
 * "Follow" / "Unfollow" as the follows list (`importQueue`) says (PlaybackIconLambda; FollowArtist /
 * FollowToggleTask), and TrackActionFactory 5 lists the albums (CatalogComponents.AlbumRow with its
 * acquisition state; a tap opens the album).
 */
object ArtistPane {
    @JvmStatic
    @Composable
    fun showArtist(viewModel: LibraryViewModel, deezerId: Long, name: String, onBack: () -> Unit, onAlbum: (CatalogAlbumDto) -> Unit) {
        val albums = viewModel.artistState.collectAsState()
        val follows by viewModel.importQueue.collectAsState()
        LaunchedEffect(deezerId) { (SelectByNameCoroutine(viewModel, deezerId, name, null) as suspend CoroutineScope.() -> Unit)(this) }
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
            (TrackActionFactory(albums as M.a0_2, viewModel, onAlbum as F3.c_2, 5) as (LazyListScope) -> Unit)(this)
        }
    }
}
