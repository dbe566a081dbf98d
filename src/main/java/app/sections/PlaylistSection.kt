package app.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.library.AlbumLoader
import app.library.LibraryViewModel
import app.library.SwitchLibrary
import app.ui.library.LibraryTextLambda
import app.ui.library.UpdateSectionContent
import com.welrolia.music.data.Quality
import com.welrolia.music.data.remote.AcquisitionRequestDto
import com.welrolia.music.data.remote.GetRequestBody
import kotlinx.coroutines.launch
import r4.backLine

/**
 * Missing from the tree: two screens LibraryContent calls on this name.
 */
object PlaylistSection {
    /**
     * Settings (the ScreenHistory route), written from LibraryListContent's rows, with LibraryTextLambda's
     * headers: whose library this device shows (when there are several), "Accent colour", the streaming
     * quality on Wi-Fi and on cellular, "Devices", "Review set-aside tracks", "Data saver", the downloaded
     * tracks, "Ask Claude" (when the server's ops chat is available), the app's version and update, the synced tracks and account,
     * "Sync now" and "Sign out".
     */
    @JvmStatic
    @Composable
    fun showHistory(
        viewModel: LibraryViewModel,
        onBack: () -> Unit,
        onSignOut: () -> Unit,
        onDevices: () -> Unit,
        onAccent: () -> Unit,
        onReview: () -> Unit,
        onOps: () -> Unit,
    ) {
        val ui by viewModel.uiState.collectAsState()
        val libraries by viewModel.libraryChoices.collectAsState()
        val wifi by viewModel.qualityOnWifi.collectAsState(Quality.HIGH)
        val cellular by viewModel.qualityOnCellular.collectAsState(Quality.HIGH)
        val dataSaver by viewModel.dataSaver.collectAsState(false)
        val downloaded by viewModel.downloadedCount.collectAsState()
        val quarantine by viewModel.quarantine.collectAsState()
        val opsAvailable by viewModel.isRefreshing.collectAsState()
        val tracks by viewModel.tracks.collectAsState()
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.padding(horizontal = 20.dp)) {
                    backLine(onBack)
                    Text("Settings", fontSize = 24.sp, fontWeight = FontWeight.Bold)
                }
            }
            if (libraries.size > 1) {
                item { LibraryTextLambda.libraryHeaderText.invoke(this, currentComposer, 0) }
                item { LibraryTextLambda.deviceOwnerHeaderText.invoke(this, currentComposer, 0) }
                item { LibraryTextLambda.switchDownloadsText.invoke(this, currentComposer, 0) }
                items(libraries, key = { it.userId }) { choice ->
                    Row(Modifier.fillMaxWidth().clickable(enabled = !choice.active) {
                        viewModel.viewModelScope.launch { SwitchLibrary(viewModel, choice.userId, null).invoke(this) }
                    }.padding(horizontal = 20.dp, vertical = 10.dp)) {
                        Text(choice.displayName ?: choice.username, Modifier.weight(1f))
                        if (choice.active) Text("Showing now", color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
                    }
                }
            }
            item { LibraryTextLambda.appearanceHeaderText.invoke(this, currentComposer, 0) }
            item { entry("Accent colour", null, onAccent) }
            item { LibraryTextLambda.streamingQualityHeaderText.invoke(this, currentComposer, 0) }
            item { qualityRow("On Wi-Fi", "Lossless costs nothing at home", wifi) { viewModel.setQuality(onWifi = it) } }
            item { qualityRow("On cellular", "A compressed tier saves data while streaming", cellular) { viewModel.setQuality(onCellular = it) } }
            item { entry("Devices", "Let someone add a phone, and approve the ones waiting", onDevices) }
            item {
                val waiting = quarantine.items.size
                entry("Review set-aside tracks", "Live takes, remixes and other non-standard versions to keep or remove" +
                    (if (waiting > 0) " · $waiting" else ""), onReview)
            }
            item { LibraryTextLambda.offlineHeaderText.invoke(this, currentComposer, 0) }
            item {
                Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("Data saver")
                        Text("Force the low tier everywhere", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    Switch(checked = dataSaver, onCheckedChange = { viewModel.setDataSaver(it) })
                }
            }
            item { note("Downloaded tracks $downloaded", "Downloads are always lossless, and prefer Wi-Fi while charging.") }
            if (opsAvailable) {
                item { LibraryTextLambda.operatorHeaderText.invoke(this, currentComposer, 0) }
                item { entry("Ask Claude", "Fix and change the server from here \u2014 signed by this phone's security chip", onOps) }
            }
            item { LibraryTextLambda.appHeaderText.invoke(this, currentComposer, 0) }
            // "Version X", the update's status, "Update" (UpdateSectionContent 1).
            item { UpdateSectionContent(viewModel, 1).invoke(this, currentComposer, 0) }
            item { note("Synced tracks", tracks.size.toString()) }
            item { note("Signed in as", ui.username ?: "\u2014") }
            item { entry("Sync now", ui.syncError) { viewModel.viewModelScope.launch { viewModel.sync() } } }
            item { entry("Sign out", null, onSignOut) }
        }
    }

    /**
     * A catalogue album (the CatalogAlbum route): its tracks as the server's catalogue lists them (AlbumLoader
     * into the view model's `artwork`, cleared first as LoadCatalogCoroutine does), "Get" for the whole album
     * and per track, or what the latest request for it says.
     */
    @JvmStatic
    @Composable
    fun showCatalogAlbum(viewModel: LibraryViewModel, deezerId: Long, artist: String, album: String, onBack: () -> Unit) {
        val tracks by viewModel.artwork.collectAsState()
        val requests by viewModel.requests.collectAsState()
        LaunchedEffect(deezerId) {
            viewModel.artwork.value = emptyList()
            viewModel.viewModelScope.launch { AlbumLoader(viewModel, deezerId, null).invoke(this) }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.padding(horizontal = 20.dp)) {
                    backLine(onBack)
                    Text(album, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    Text(artist, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    val albumState = tracks.firstOrNull()?.state
                    acquisition(requests, deezerId, if (tracks.isNotEmpty() && tracks.all { it.state == "have" }) "have" else albumState) {
                        viewModel.submitRequest(GetRequestBody("album", deezerId, artist, null, album, tracks.firstOrNull()?.coverUrl))
                    }
                }
            }
            items(tracks, key = { it.deezerId }) { track ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(track.title, Modifier.weight(1f))
                    acquisition(requests, track.deezerId, track.state) {
                        viewModel.submitRequest(GetRequestBody("track", track.deezerId, track.artist, track.title, track.album ?: album, track.coverUrl))
                    }
                }
            }
        }
    }

    @Composable
    private fun entry(title: String, subtitle: String?, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 10.dp)) {
            Text(title)
            if (!subtitle.isNullOrEmpty()) Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    @Composable
    private fun note(title: String, body: String) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
            Text(title)
            Text(body, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** The quality choices by their labels ("Lossless", "High", "Data saver"), the chosen one selected. */
    @Composable
    private fun qualityRow(label: String, hint: String, current: Quality, onPick: (Quality) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)) {
            Text(label)
            Text(hint, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Row {
                Quality.values().forEach { q ->
                    FilterChip(selected = q == current, onClick = { onPick(q) }, label = { Text(q.label) }, modifier = Modifier.padding(end = 8.dp))
                }
            }
        }
    }

    /** The Settings list's quality row as QualitySettingsItem 1/2 call it: label, hint, the current quality, the pick. */
    @JvmStatic
    @Composable
    fun QualityRow(label: String, hint: String, quality: Quality, onChange: (Quality) -> Unit) {
        qualityRow(label, hint, quality, onChange)
    }

    /** A screen's title line (MultiTextLambda 4, its restart). */
    @JvmStatic
    @Composable
    fun Title(text: String) {
        Text(text, Modifier.padding(horizontal = 20.dp, vertical = 12.dp), fontSize = 22.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The acquisition control of a catalogue album or track: the latest request for [deezerId] decides
 * (queued / downloading / importing: "N%"; done: "In library"; failed: "Retry"), else the catalogue's
 * state ("have": "In library", "in_pool": "Add", otherwise "Get").
 */
@Composable
internal fun acquisition(requests: List<AcquisitionRequestDto>, deezerId: Long, state: String?, onGet: () -> Unit) {
    val request = requests.lastOrNull { it.deezerId == deezerId }
    when {
        request != null && request.state in setOf("queued", "downloading", "importing") -> Text("${request.progress}%")
        request?.state == "done" || (request == null && state == "have") -> Text("In library", color = MaterialTheme.colorScheme.onSurfaceVariant)
        request?.state == "failed" -> TextButton(onClick = onGet) { Text("Retry") }
        else -> TextButton(onClick = onGet) { Text(if (state == "in_pool") "Add" else "Get") }
    }
}
