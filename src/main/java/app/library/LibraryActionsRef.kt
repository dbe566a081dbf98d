package app.library

import com.welrolia.music.data.Quality
import com.welrolia.music.data.local.TrackEntity

/**
 * Missing from the first commit: the one-argument view-model actions the Library and Settings
 * screens remember as `new LibraryActionsRef(viewModel, kind)`. Kind 3 (TrackTabContent, the
 * disliked list's keep) sets the track back to "neutral"; kind 5 and 6 (QualitySettingsItem, the
 * Wi-Fi and cellular rows) store the picked quality for that network.
 */
class LibraryActionsRef(private val viewModel: LibraryViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> viewModel.setTrackState("neutral", (value as TrackEntity).id)
            5 -> viewModel.setQuality(onWifi = value as Quality)
            6 -> viewModel.setQuality(onCellular = value as Quality)
            else -> throw IllegalStateException("LibraryActionsRef($kind)")
        }
    }
}
