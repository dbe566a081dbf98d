package app.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.library.LibraryViewModel
import app.ui.library.LibraryListContent
import app.ui.library.LoadCatalogCoroutine
import app.ui.library.ScreenListLambda
import app.ui.library.StartupLoadCoroutine2
import app.ui.library.TextContentComposable
import com.welrolia.music.data.Quality
import com.welrolia.music.data.remote.AcquisitionRequestDto
import com.welrolia.music.data.remote.GetRequestBody
import kotlinx.coroutines.CoroutineScope
import r4.backLine

/**
 * Missing from the tree: two screens LibraryContent calls on this name.
 */
object PlaylistSection {
    /**
     * Settings (the ScreenHistory route): the first commit's list, LibraryListContent, over the states it reads
     * (the libraries, the two qualities, data saver, the downloaded count, whether the ops chat is available, the
     * UI state), with StartupLoadCoroutine2 as its entry effect (the set-aside count, the ops check).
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
        val libraries = viewModel.libraryChoices.collectAsState()
        val wifi = viewModel.qualityOnWifi.collectAsState(Quality.HIGH)
        val cellular = viewModel.qualityOnCellular.collectAsState(Quality.HIGH)
        val dataSaver = viewModel.dataSaver.collectAsState(false)
        val downloaded = viewModel.downloadedCount.collectAsState()
        val opsAvailable = viewModel.isRefreshing.collectAsState()
        val ui = viewModel.uiState.collectAsState()
        LaunchedEffect(viewModel) { (StartupLoadCoroutine2(viewModel, null) as suspend CoroutineScope.() -> Unit)(this) }
        val content = LibraryListContent(
            onBack as F3.a_2, libraries as M.a0_2, viewModel, onAccent as F3.a_2, wifi as M.a0_2, cellular as M.a0_2,
            onDevices as F3.a_2, onReview as F3.a_2, dataSaver as M.a0_2, downloaded as M.a0_2, opsAvailable as M.a0_2,
            onOps as F3.a_2, ui as M.a0_2, onSignOut as F3.a_2,
        )
        LazyColumn(Modifier.fillMaxSize(), content = content as LazyListScope.() -> Unit)
    }

    /**
     * A catalogue album (the CatalogAlbum route): LoadCatalogCoroutine clears the view model's `artwork` and loads
     * the album's tracks into it (AlbumLoader); "Get" for the whole album, or what the latest request for it says;
     * ScreenListLambda 0 lists the tracks (CatalogComponents.TrackRow, each with its own "Get").
     */
    @JvmStatic
    @Composable
    fun showCatalogAlbum(viewModel: LibraryViewModel, deezerId: Long, artist: String, album: String, onBack: () -> Unit) {
        val trackState = viewModel.artwork.collectAsState()
        val tracks by trackState
        val requests by viewModel.requests.collectAsState()
        LaunchedEffect(deezerId) { (LoadCatalogCoroutine(viewModel, deezerId, null) as suspend CoroutineScope.() -> Unit)(this) }
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.padding(horizontal = 20.dp)) {
                    backLine(onBack)
                    Text(album, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    Text(artist, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    val albumState = tracks.firstOrNull()?.state?.takeIf { it != "have" }
                    acquisition(requests, deezerId, if (tracks.isNotEmpty() && tracks.all { it.state == "have" }) "have" else albumState) {
                        viewModel.submitRequest(GetRequestBody("album", deezerId, artist, null, album, tracks.firstOrNull()?.coverUrl))
                    }
                }
            }
            (ScreenListLambda(0, trackState as M.a0_2, viewModel) as (LazyListScope) -> Unit)(this)
        }
    }

    /** A Settings fact (SectionItemContent): [title], its [value] below, read as one. */
    @JvmStatic
    @Composable
    fun infoRow(title: String, value: String) {
        Column(Modifier.fillMaxWidth().semantics(mergeDescendants = true) {}.padding(horizontal = 20.dp, vertical = 8.dp)) {
            Text(title)
            Text(value, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** The quality choices by their labels ("Lossless", "High", "Data saver": TextContentComposable 3), the chosen one selected. */
    @Composable
    private fun qualityRow(label: String, hint: String, current: Quality, onPick: (Quality) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)) {
            Text(label)
            Text(hint, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Row {
                Quality.values().forEach { q ->
                    FilterChip(selected = q == current, onClick = { onPick(q) }, label = { TextContentComposable(3, q).invoke(currentComposer, 0) }, modifier = Modifier.padding(end = 8.dp))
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
