package app.devices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.library.ApproveOrDenyRequest
import app.library.CloseEnrollment
import app.library.LibraryViewModel
import app.library.OpenEnrollment
import app.library.refreshRequests
import kotlinx.coroutines.launch
import r4.backLine
import r4.sectionTitle

/**
 * Missing from the tree: the Devices screen (LibraryContent's Devices branch), written from its present
 * pieces (AlbumActionFactory mode 3, TrackListItemContent 1/2, QualitySettingsItem 0): "Waiting for you"
 * with each pending request (device name, "as <username>", its code, "Approve" / "Deny"), "Open setup for
 * someone" (a name, "Open": 30 minutes), "Currently open" with "Close now" per window, or "Setup is
 * closed…" when nothing is open. The lists are the view model's (RefreshRequestsJob), loaded on entry.
 */
object DevicesPane {
    @JvmStatic
    @Composable
    fun showDevices(viewModel: LibraryViewModel, onBack: () -> Unit) {
        val pending by viewModel.pendingRequests.collectAsState()
        val windows by viewModel.enrollmentWindows.collectAsState()
        var name by remember { mutableStateOf("") }
        LaunchedEffect(viewModel) { refreshRequests(viewModel) }
        fun launch(job: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) = viewModel.viewModelScope.launch { job(this) }
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.padding(horizontal = 20.dp)) {
                    backLine(onBack)
                    Text("Devices", fontSize = 24.sp, fontWeight = FontWeight.Bold)
                }
            }
            if (pending.isNotEmpty()) item { sectionTitle("Waiting for you") }
            items(pending, key = { "p" + it.id }) { request ->
                Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
                    Text(request.deviceName, fontWeight = FontWeight.SemiBold)
                    Text("as " + request.username, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(request.code, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        OutlinedButton(onClick = { launch(ApproveOrDenyRequest(viewModel, true, request.id, null)) }) { Text("Approve") }
                        OutlinedButton(onClick = { launch(ApproveOrDenyRequest(viewModel, false, request.id, null)) }) { Text("Deny") }
                    }
                }
            }
            item { sectionTitle("Open setup for someone") }
            item {
                Column(Modifier.padding(horizontal = 20.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(name, { name = it }, Modifier.weight(1f), label = { Text("Their name on Brightwave") }, singleLine = true)
                        TextButton(enabled = name.isNotBlank(), onClick = { launch(OpenEnrollment(viewModel, name.trim(), 30, null)); name = "" }) { Text("Open") }
                    }
                    Text("Closes itself after 30 minutes. Until then, that person can ask from a new device.", fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            if (windows.isEmpty()) {
                item {
                    Text("Setup is closed. Nobody can add a device until you open it.", Modifier.padding(20.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            } else {
                item { sectionTitle("Currently open") }
                items(windows, key = { "w" + it.id }) { window ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(window.username, Modifier.weight(1f))
                        TextButton(onClick = { launch(CloseEnrollment(viewModel, window.id, null)) }) { Text("Close now") }
                    }
                }
            }
        }
    }
}
