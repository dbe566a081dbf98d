package app.library

import androidx.lifecycle.viewModelScope
import com.welrolia.music.data.remote.PlaylistDto
import kotlinx.coroutines.launch

/**
 * Missing from the tree: the playlist callbacks LibraryContent hands the Library screen's playlists tab.
 * Kind 1 creates a playlist with the given name (CreatePlaylistAndAdd with no tracks), kind 2 deletes the
 * given playlist (DeletePlaylist.kt); both refresh the view model's playlists.
 */
class ViewModelCallback(private val viewModel: LibraryViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            1 -> viewModel.viewModelScope.launch { createPlaylistAndAdd(viewModel, arg as String, emptyList()) }
            else -> viewModel.viewModelScope.launch { deletePlaylist(viewModel, (arg as PlaylistDto).id) }
        }
    }
}
