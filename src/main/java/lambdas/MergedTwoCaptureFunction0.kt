package lambdas

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.library.LibraryViewModel
import app.library.QueueDownloads
import com.welrolia.music.data.local.TrackEntity
import kotlinx.coroutines.launch

/**
 * Missing from the tree: R8 merged the app's argument-less lambdas that capture two values into this class,
 * told apart by the number between them. Only the numbers the files in the build use (the track actions sheet
 * of ComposeSupport.NowPlayingScreen): 3 (track, 3, playlistTarget) opens Add to playlist for the track;
 * 4 (viewModel, 4, track) downloads the track (QueueDownloads, as PlaylistLoadAction does for a list).
 */
class MergedTwoCaptureFunction0(private val first: Any?, private val id: Int, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Any?>).value = first as TrackEntity
            }
            4 -> {
                val vm = first as LibraryViewModel
                vm.viewModelScope.launch { QueueDownloads(vm, listOf(second as TrackEntity), null).invoke(this) }
            }
            else -> throw IllegalStateException("MergedTwoCaptureFunction0($id)")
        }
        return Unit
    }
}
