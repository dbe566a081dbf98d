package app.library

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welrolia.music.data.LibraryRepository
import com.welrolia.music.data.Quality
import com.welrolia.music.data.SyncResult
import com.welrolia.music.data.local.TrackEntity
import com.welrolia.music.data.remote.CatalogDto
import com.welrolia.music.data.remote.GetRequestBody
import com.welrolia.music.data.remote.LibraryChoiceDto
import com.welrolia.music.data.remote.OpsKeyDto
import com.welrolia.music.data.remote.PlaylistDto
import com.welrolia.music.data.remote.QuarantineDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Screen state for the library: tracks, queue, playlists, downloads, the settings-backed qualities and the
 * operator transcript, plus the actions the UI fires against [LibraryRepository].
 */
class LibraryViewModel(app: Application) : AndroidViewModel(app) {

    private var opsWatchJob: Job? = null
    private var importWatchJob: Job? = null

    private val repository = LibraryRepository.get(app)

    private val _uiState = MutableStateFlow(LibraryUiState())
    val uiState: StateFlow<LibraryUiState> = _uiState.asStateFlow()

    /**
     * Titles are sorted case-insensitively, and the artist and album lists below inherit this
     * order.
     */
    val tracks: StateFlow<List<TrackEntity>> = repository.observeTracks()
        .map { list -> list.sortedBy { it.title.lowercase() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Tracks narrowed by the current search query.
    val visibleTracks: StateFlow<List<TrackEntity>> = combine(tracks, _uiState) { all, state ->
        if (state.query.isBlank()) all
        else all.filter { it.title.contains(state.query, ignoreCase = true) || it.artist.contains(state.query, ignoreCase = true) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * distinct keeps each artist at its first position in title order.
     */
    val artists: StateFlow<List<String>> = tracks.map { list -> list.map { it.artist }.distinct() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val albums: StateFlow<List<String>> = tracks.map { list -> list.map { it.album }.distinct() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch { initialize() }
        viewModelScope.launch { periodicSync() }
        repository.observeTracks()
            .map { list -> list.sortedByDescending { it.id } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    private val _queue = MutableStateFlow<List<QueueItem>>(emptyList())
    val queue: StateFlow<List<QueueItem>> = _queue.asStateFlow()

    private val _searchResults = MutableStateFlow<List<TrackEntity>>(emptyList())
    val searchResults: StateFlow<List<TrackEntity>> = _searchResults.asStateFlow()

    private val _trackStates = MutableStateFlow<Map<Long, String>>(emptyMap())
    val trackStates: StateFlow<Map<Long, String>> = _trackStates.asStateFlow()

    private val _selection = MutableStateFlow<Set<Long>>(emptySet())
    val selection: StateFlow<Set<Long>> = _selection.asStateFlow()

    private val _pinnedId = MutableStateFlow<Long?>(null)
    val pinnedId: StateFlow<Long?> = _pinnedId.asStateFlow()

    private val _recentSearches = MutableStateFlow<List<String>>(emptyList())
    val recentSearches: StateFlow<List<String>> = _recentSearches.asStateFlow()

    // Playlist id -> id of its first track, used as the playlist's cover.
    private val _playlistCovers = MutableStateFlow<Map<Long, Long>>(emptyMap())
    val playlistCovers: StateFlow<Map<Long, Long>> = _playlistCovers.asStateFlow()

    private val _playlists = MutableStateFlow<List<PlaylistDto>>(emptyList())
    val playlists: StateFlow<List<PlaylistDto>> = _playlists.asStateFlow()

    val downloads = repository.observeDownloads().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val downloadedCount = repository.observeDownloadedCount().stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val qualityOnWifi = repository.settings.qualityOnWifi
    val qualityOnCellular = repository.settings.qualityOnCellular
    val dataSaver = repository.settings.dataSaver

    private val _history = MutableStateFlow<List<TrackEntity>>(emptyList())
    val history: StateFlow<List<TrackEntity>> = _history.asStateFlow()

    private val _favorites = MutableStateFlow<List<TrackEntity>>(emptyList())
    val favorites: StateFlow<List<TrackEntity>> = _favorites.asStateFlow()

    private val _recentlyAdded = MutableStateFlow<List<TrackEntity>>(emptyList())
    val recentlyAdded: StateFlow<List<TrackEntity>> = _recentlyAdded.asStateFlow()

    private val _retryCount = MutableStateFlow(0)
    val retryCount: StateFlow<Int> = _retryCount.asStateFlow()

    private val _catalog = MutableStateFlow(CatalogDto())
    val catalog: StateFlow<CatalogDto> = _catalog.asStateFlow()

    private val _isLoggedIn = MutableStateFlow(false)
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    private val _suggestions = MutableStateFlow<List<TrackEntity>>(emptyList())
    val suggestions: StateFlow<List<TrackEntity>> = _suggestions.asStateFlow()

    private val _candidates = MutableStateFlow<List<String>>(emptyList())
    val candidates: StateFlow<List<String>> = _candidates.asStateFlow()

    private val _activeDownloads = MutableStateFlow<List<String>>(emptyList())
    val activeDownloads: StateFlow<List<String>> = _activeDownloads.asStateFlow()

    /**
     * These statuses count a download as still in progress.
     */
    val activeDownloadStatuses = setOf("queued", "downloading", "importing")

    private val _importLog = MutableStateFlow<List<String>>(emptyList())
    val importLog: StateFlow<List<String>> = _importLog.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _playerError = MutableStateFlow<String?>(null)
    val playerError: StateFlow<String?> = _playerError.asStateFlow()

    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()

    private val _pendingDelete = MutableStateFlow<String?>(null)
    val pendingDelete: StateFlow<String?> = _pendingDelete.asStateFlow()

    private val _quarantine = MutableStateFlow(QuarantineDto())
    val quarantine: StateFlow<QuarantineDto> = _quarantine.asStateFlow()

    private val _accentColor = MutableStateFlow<Color?>(null)
    val accentColor: StateFlow<Color?> = _accentColor.asStateFlow()

    init {
        viewModelScope.launch {
            repository.settings.accent.collect { raw ->
                _accentColor.value = raw?.let { repository.parseAccent(it) }
            }
        }
    }

    private val _libraryChoices = MutableStateFlow<List<LibraryChoiceDto>>(emptyList())
    val libraryChoices: StateFlow<List<LibraryChoiceDto>> = _libraryChoices.asStateFlow()

    /**
     * Unknown keys are ignored so a stored transcript with extra fields still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _lastSyncError = MutableStateFlow<String?>(null)
    val lastSyncError: StateFlow<String?> = _lastSyncError.asStateFlow()

    private val _hasMore = MutableStateFlow(false)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    private val _transcript = MutableStateFlow<List<OpsMessage>>(emptyList())
    val transcript: StateFlow<List<OpsMessage>> = _transcript.asStateFlow()

    private val _isSyncing = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = _isSyncing.asStateFlow()

    // Ops keys still waiting for approval.
    private val _opsKeys = MutableStateFlow<List<OpsKeyDto>>(emptyList())
    val opsKeys: StateFlow<List<OpsKeyDto>> = _opsKeys.asStateFlow()

    private val maxOpsMessageChars = 6000

    private fun applyActiveLibrary() {
        val choices = _libraryChoices.value
        // The accent is only applied when more than one library is offered. It stops without
        // change if no choice is active or its accent does not parse.
        if (choices.size > 1) {
            val accent = choices.firstOrNull { it.active }?.accent ?: return
            val color = repository.parseAccent(accent) ?: return
            _accentColor.value = color
            // The setting is written only after the accent parsed. The accent collector in init
            // then re-parses it and sets _accentColor again.
            viewModelScope.launch { repository.settings.setAccent(accent) }
        }
    }

    private suspend fun appendTranscript(message: OpsMessage) {
        var msg = message
        // An over-long message keeps its first 6000 characters plus the truncation marker. A
        // 7000-character reply is stored as 6000 characters followed by "…(truncated)".
        if (msg.text.length > maxOpsMessageChars) {
            msg = msg.copy(text = msg.text.take(maxOpsMessageChars) + "\n\u2026(truncated)")
        }
        // Only the latest 60 messages are kept and persisted.
        _transcript.value = (_transcript.value + msg).takeLast(60)
        // A failed save is ignored. The in-memory transcript is already updated, so it and the
        // stored copy can differ until the next successful write.
        runCatching {
            repository.settings.setOpsTranscript(
                json.encodeToString(ListSerializer(OpsMessage.serializer()), _transcript.value)
            )
        }
    }

    private suspend fun refreshOpsKeys() {
        val keys = repository.opsKeys()
        // Only keys whose status is "pending" are kept.
        _opsKeys.value = keys.filter { it.status == "pending" }
    }

    private suspend fun refreshPlaylistCovers() {
        // LinkedHashMap keeps covers in playlist order. A playlist with no tracks gets no entry,
        // so lookups for it return null.
        val covers = LinkedHashMap<Long, Long>()
        for (playlist in _playlists.value) {
            // Playlists are queried one after another, so this takes one repository round trip per
            // playlist.
            val first = repository.playlistTracks(playlist.id).firstOrNull()
            if (first != null) {
                covers[playlist.id] = first.trackId
            }
        }
        _playlistCovers.value = covers
    }

    /**
     * Steps run in order. The username is read before the state is marked signed in, and the first
     * sync finishes before the catalog refresh starts. The transcript and ops keys load
     * concurrently, and the ops watch starts last.
     */
    private suspend fun initialize() {
        val username = repository.settings.username.first()
        _uiState.value = _uiState.value.copy(signedIn = true, username = username)
        repository.prewarm(viewModelScope)
        sync()
        refreshCatalog()
        viewModelScope.launch { loadTranscript() }
        viewModelScope.launch { refreshOpsKeys() }
        refreshLibraries()
        refreshPlaylists()
        startOpsWatch()
    }

    private suspend fun loadTranscript() {
        // With no stored transcript the in-memory one stays as it is. Undecodable data is dropped
        // without replacing it.
        val raw = repository.settings.opsTranscript.first() ?: return
        runCatching { json.decodeFromString(ListSerializer(OpsMessage.serializer()), raw) }
            .onSuccess { _transcript.value = it }
    }

    /**
     * A null argument leaves that network's stored quality unchanged.
     */
    fun setQuality(onWifi: Quality? = null, onCellular: Quality? = null) {
        viewModelScope.launch {
            onWifi?.let { repository.settings.setQuality(qualityWifi = it) }
            onCellular?.let { repository.settings.setQuality(qualityCellular = it) }
        }
    }

    fun refreshHistory() {
        viewModelScope.launch {
            _history.value = repository.history()
        }
    }

    suspend fun buildQueue(tracks: List<TrackEntity>, startIndex: Int, quality: Quality?): Pair<List<QueueItem>, Int> {
        val base = repository.baseUrlNow()
        val resolvedQuality = quality ?: repository.currentQuality()
        // Only a span around the start position is resolved: up to 50 tracks before it and 250 from it.
        val from = (startIndex - 50).coerceAtLeast(0)
        // The span reaches up to 50 tracks before startIndex and stops short of startIndex + 250,
        // clamped to the list. For startIndex 120 in 1000 tracks it covers indices 70 to 369 (300
        // tracks). If startIndex exceeds tracks.size by more than 50, subList throws.
        val span = tracks.subList(from, (startIndex + 250).coerceAtMost(tracks.size))
        // Local files for the whole span are looked up in one call rather than once per track.
        val localFiles = repository.localFiles(span.map { it.id })
        val items = span.map { track ->
            val url = localFiles[track.id]?.let { "file://${it.absolutePath}" }
                ?: repository.streamUrlFor(base, track.id, resolvedQuality)
            QueueItem(track, url, repository.signedArtworkUrl(base, track.id))
        }
        // The returned index is relative to the span, not to tracks. For startIndex 120 it is 50,
        // and for startIndex 10 it is 10 because the span starts at 0.
        return items to (startIndex - from).coerceAtLeast(0)
    }

    suspend fun buildQueueItem(track: TrackEntity, quality: Quality?): QueueItem {
        val base = repository.baseUrlNow()
        val resolvedQuality = quality ?: repository.currentQuality()
        val url = repository.localFile(track.id)?.let { "file://${it.absolutePath}" }
            ?: repository.streamUrlFor(base, track.id, resolvedQuality)
        return QueueItem(track, url, repository.signedArtworkUrl(base, track.id))
    }

    fun clearTranscript() {
        viewModelScope.launch {
            _transcript.value = emptyList()
            repository.settings.setOpsTranscript(
                json.encodeToString(ListSerializer(OpsMessage.serializer()), emptyList())
            )
        }
    }

    fun submitGetRequest(body: GetRequestBody) {
        viewModelScope.launch {
            // On success the pending keys are reloaded. A failure is shown as an "error" entry in
            // the transcript, with an empty text when the exception has no message.
            runCatching { repository.requestGet(body) }
                .onSuccess { refreshOpsKeys() }
                .onFailure { appendTranscript(OpsMessage("error", it.message.orEmpty())) }
        }
    }

    /**
     * This loops until viewModelScope is cancelled. The first round runs 30 seconds after start,
     * since initialize already syncs once.
     */
    suspend fun periodicSync() {
        while (true) {
            delay(30000L)
            // sync is awaited, while the playlist and catalog refreshes are launched and not
            // awaited.
            sync()
            refreshPlaylists()
            refreshCatalog()
        }
    }

    fun refreshQuarantine() {
        // The check skips a refresh while _busy is set. The finally block clears _busy even when
        // the call throws.
        if (_busy.value) return
        viewModelScope.launch {
            _busy.value = true
            try {
                _quarantine.value = repository.quarantine()
            } finally {
                _busy.value = false
            }
        }
    }

    fun setTrackState(state: String, trackId: Long) {
        viewModelScope.launch {
            // The repository takes the track id first, the reverse of this method's parameters.
            repository.setTrackState(trackId, state)
        }
    }

    fun reportPlayback(track: TrackEntity, event: String?, positionSec: Double, source: String?, sessionId: String?) {
        viewModelScope.launch {
            repository.reportPlayback(track.id, event, positionSec, source, sessionId)
        }
    }

    fun refreshDownloads() {
        viewModelScope.launch {
            repository.refreshDownloads()
        }
    }

    fun refreshCatalog() {
        viewModelScope.launch {
            _catalog.value = repository.catalog()
        }
    }

    fun refreshLibraries() {
        viewModelScope.launch {
            _libraryChoices.value = repository.libraries()
            applyActiveLibrary()
        }
    }

    fun refreshRecentSearches() {
        viewModelScope.launch {
            _recentSearches.value = repository.settings.recentSearches.first()
        }
    }

    fun refreshPlaylists() {
        viewModelScope.launch {
            _playlists.value = repository.playlists()
            refreshPlaylistCovers()
        }
    }

    suspend fun sync() {
        // syncError is cleared on success and replaced with the repository's error on failure.
        _uiState.value = _uiState.value.copy(syncing = true)
        val result: SyncResult = repository.sync()
        _uiState.value = _uiState.value.copy(
            syncing = false,
            syncError = if (result.ok) null else "Sync failed: ${result.error}",
        )
    }

    fun startOpsWatch() {
        // Calling this again while the watch runs does nothing. Every ops-state emission reloads
        // the pending keys.
        if (opsWatchJob?.isActive == true) return
        opsWatchJob = viewModelScope.launch {
            repository.observeOpsState().collect { refreshOpsKeys() }
        }
    }

    fun startImportWatch() {
        // Calling this again while the watch runs does nothing. Each emission replaces the whole
        // import log.
        if (importWatchJob?.isActive == true) return
        importWatchJob = viewModelScope.launch {
            repository.observeImportLog().collect { _importLog.value = it }
        }
    }
}
