package app.ui.library

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.library.LibraryViewModel

private suspend fun LifecycleStartCollector(lifecycleOwner: LifecycleOwner, viewModel: LibraryViewModel) {
    // Reloads each time the owner reaches STARTED; the block is cancelled whenever it drops below
    // STARTED.
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.reloadAll()
    }
}
