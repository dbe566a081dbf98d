package app.devices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.library.LibraryViewModel
import app.library.refreshRequests
import app.ui.library.AlbumActionFactory
import app.ui.library.LibraryComposables

/**
 * Missing from the tree: the Devices screen (LibraryContent's Devices branch): its back icon (LibraryComposables'
 * `libraryRow$lambda$123`) and title over
 * the list the first commit builds in AlbumActionFactory mode 3 ("Waiting for you" with TrackListItemContent 1's
 * request rows, "Open setup for someone" with QualitySettingsItem 0's name field, "Currently open" with
 * TrackListItemContent 2's windows, or "Setup is closed…"). The lists are the view model's (RefreshRequestsJob),
 * loaded on entry; mode 3 reads them as State and the name as a MutableState.
 */
object DevicesPane {
    @JvmStatic
    @Composable
    fun showDevices(viewModel: LibraryViewModel, onBack: () -> Unit) {
        val pending = remember { mutableStateOf(viewModel.pendingRequests.value) }
        val windows = remember { mutableStateOf(viewModel.enrollmentWindows.value) }
        val name = remember { mutableStateOf("") }
        LaunchedEffect(viewModel) { viewModel.pendingRequests.collect { pending.value = it } }
        LaunchedEffect(viewModel) { viewModel.enrollmentWindows.collect { windows.value = it } }
        LaunchedEffect(viewModel) { refreshRequests(viewModel) }
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.padding(horizontal = 20.dp)) {
                    IconButton(onClick = onBack) { LibraryComposables.`libraryRow$lambda$123`.invoke(currentComposer, 0) }
                    Text("Devices", fontSize = 24.sp, fontWeight = FontWeight.Bold)
                }
            }
            @Suppress("UNCHECKED_CAST")
            (AlbumActionFactory(pending as M.a0_2, viewModel, name as M.a0_2, windows as M.a0_2) as (LazyListScope) -> Unit)(this)
        }
    }
}
