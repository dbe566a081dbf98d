package lambdas

import androidx.lifecycle.viewModelScope
import app.library.LibraryViewModel
import app.library.approveOpsKeyCoroutine
import com.welrolia.music.data.remote.OpsKeyDto
import kotlinx.coroutines.launch

/**
 * Missing from the first commit: a click callback the screens build as
 * `new ReorderFactory(owner, mode, item)`. Mode 8 (OpsUi.OpsScreen's "Approve" on another phone's
 * key request) approves the key through ApproveOpsKeyCoroutine.
 */
class ReorderFactory(private val owner: Any, private val mode: Int, private val item: Any) : () -> Unit {
    override fun invoke() {
        when (mode) {
            8 -> {
                val viewModel = owner as LibraryViewModel
                viewModel.viewModelScope.launch { viewModel.approveOpsKeyCoroutine((item as OpsKeyDto).keyId) }
            }
            // PlaybackLambda kind 0's device row: the output picker's onSelect gets the device's id
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as (Any?) -> Any?).invoke((item as android.media.AudioDeviceInfo).id)
            }
            else -> throw IllegalStateException("ReorderFactory mode $mode is not in the build")
        }
    }
}
