package app.library

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.library.setDataSaver as storeDataSaver
import com.welrolia.music.data.LibraryRepository
import com.welrolia.music.data.Quality
import com.welrolia.music.data.SyncResult
import com.welrolia.music.data.local.TrackEntity
import com.welrolia.music.data.remote.AcquisitionRequestDto
import com.welrolia.music.data.remote.AppVersionDto
import com.welrolia.music.data.remote.CatalogAlbumDto
import com.welrolia.music.data.remote.CatalogDto
import com.welrolia.music.data.remote.CatalogTrackDto
import com.welrolia.music.data.remote.DiscoveryCurrentDto
import com.welrolia.music.data.remote.EnrollmentWindowDto
import com.welrolia.music.data.remote.FollowDto
import com.welrolia.music.data.remote.GetRequestBody
import com.welrolia.music.data.remote.LibraryChoiceDto
import com.welrolia.music.data.remote.NotificationDto
import com.welrolia.music.data.remote.OpsKeyDto
import com.welrolia.music.data.remote.PendingRequestDto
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Screen state for the library: tracks, queue, playlists, downloads, the settings-backed qualities and the
 * operator transcript, plus the actions the UI fires against [LibraryRepository].
 */
class LibraryViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Each watch job is kept so that its start method can see a collector still running and return
     * without starting a second one; once the job has finished or been cancelled, the next start
     * call launches a new one.
     */
    private var opsWatchJob: Job? = null
    private var importWatchJob: Job? = null

    /**
     * Every repository call, settings read and settings write in this class goes through this one
     * instance.
     */
    val libraryRepository = LibraryRepository.get(app)

    /**
     * Starts with loading set and is then changed only through copy(). tracks writes syncedTracks,
     * sync writes syncing and syncError, and initialize writes signedIn and username.
     * visibleTracks and homeState are derived from it, so any change here makes them recompute.
     */
    val uiState = MutableStateFlow(LibraryUiState(loading = true))

    /**
     * Sorted by lower-cased title, so "apple" comes before "Banana". onEach copies the count into
     * uiState on each emission. Eager sharing starts collecting when the view model is built, not
     * when the UI subscribes.
     */
    val tracks: StateFlow<List<TrackEntity>> = libraryRepository.observeTracks()
        .map { list -> list.sortedBy { it.title.lowercase() } }
        .onEach { list -> uiState.update { it.copy(syncedTracks = list.size) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Tracks narrowed by the current search query.
    val visibleTracks: StateFlow<List<TrackEntity>> = combine(tracks, uiState) { all, state ->
        if (state.query.isBlank()) all
        else all.filter { it.title.contains(state.query, ignoreCase = true) || it.artist.contains(state.query, ignoreCase = true) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * distinct() keeps first appearances in title order. For titles "a" by X, "b" by Y and "c" by
     * X, the list is [X, Y].
     */
    val artists: StateFlow<List<String>> = tracks.map { list -> list.map { it.artist }.distinct() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Tracks with a null album are dropped before de-duplication, so the list never holds null.
     */
    val albums: StateFlow<List<String>> = tracks.map { list -> list.mapNotNull { it.album }.distinct() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _queue = MutableStateFlow<List<QueueItem>>(emptyList())
    val queue: StateFlow<List<QueueItem>> = _queue.asStateFlow()

    private val _searchResults = MutableStateFlow<List<TrackEntity>>(emptyList())
    val searchResults: StateFlow<List<TrackEntity>> = _searchResults.asStateFlow()

    /**
     * Keyed by track id.
     */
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
    /**
     * Filled only by refreshPlaylistCovers, which leaves out playlists that have no tracks, so
     * readers must handle a missing key.
     */
    val playlistCovers: StateFlow<Map<Long, Long>> = _playlistCovers.asStateFlow()

    private val _playlists = MutableStateFlow<List<PlaylistDto>>(emptyList())
    /**
     * Exposed as the writable flow itself, so a write from outside changes the same state that
     * refreshPlaylists replaces.
     */
    val playlists: MutableStateFlow<List<PlaylistDto>> = _playlists

    /**
     * Both start empty or zero until the repository's flows emit, and they stay collected for the
     * view model's lifetime.
     */
    val downloads = libraryRepository.observeDownloads().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val downloadedCount = libraryRepository.observeDownloadedCount().stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * These are passed straight through from settings. Writes go through setQuality and
     * setDataSaver, and the flows then emit the stored values back.
     */
    val qualityOnWifi = libraryRepository.settings.qualityOnWifi
    val qualityOnCellular = libraryRepository.settings.qualityOnCellular
    val dataSaver = libraryRepository.settings.dataSaver

    private val _history = MutableStateFlow<List<TrackEntity>>(emptyList())
    /**
     * Replaced as a whole by refreshHistory.
     */
    val history: MutableStateFlow<List<TrackEntity>> = _history

    private val _favorites = MutableStateFlow<List<TrackEntity>>(emptyList())
    val favorites: StateFlow<List<TrackEntity>> = _favorites.asStateFlow()

    /**
     * This observes the repository separately from tracks and orders by id, highest first: ids 3,
     * 10 and 7 give 10, 7, 3.
     */
    val recentlyAdded: StateFlow<List<TrackEntity>> = libraryRepository.observeTracks()
        .map { list -> list.sortedByDescending { it.id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _retryCount = MutableStateFlow(0)
    val retryCount: MutableStateFlow<Int> = _retryCount

    /**
     * An empty CatalogDto() means nothing is shown. The private catalog() below compares against
     * it to decide whether to renew.
     */
    private val _catalog = MutableStateFlow(CatalogDto())
    val catalog: MutableStateFlow<CatalogDto> = _catalog

    val isSearching = MutableStateFlow(false)

    private val _suggestions = MutableStateFlow<List<TrackEntity>>(emptyList())
    val suggestions: StateFlow<List<TrackEntity>> = _suggestions.asStateFlow()

    private val _candidates = MutableStateFlow<List<String>>(emptyList())
    val candidates: StateFlow<List<String>> = _candidates.asStateFlow()

    private val _activeDownloads = MutableStateFlow<List<String>>(emptyList())
    val activeDownloads: StateFlow<List<String>> = _activeDownloads.asStateFlow()

    /**
     * Status strings that count as a download still in progress.
     */
    val activeDownloadStatuses = setOf("queued", "downloading", "importing")

    /**
     * Each emission from observeImportLog replaces the whole list; nothing is appended here.
     */
    private val _importLog = MutableStateFlow<List<String>>(emptyList())
    val importLog: StateFlow<List<String>> = _importLog.asStateFlow()

    // Release notes of the version just installed, until marked seen.
    val errorMessage = MutableStateFlow<AppVersionDto?>(null)

    // A newer app version offered by the server.
    val playerError = MutableStateFlow<AppVersionDto?>(null)

    private val _busy = MutableStateFlow(false)
    /**
     * A guard flag: refreshSettings sets it while it loads, and both refreshSettings and
     * loadIfIdle return early while it is set.
     */
    val busy: MutableStateFlow<Boolean> = _busy

    val pendingDelete = MutableStateFlow<UpdateState?>(null)

    /**
     * Holds an empty QuarantineDto() until refreshSettings first succeeds.
     */
    private val _quarantine = MutableStateFlow(QuarantineDto())
    val quarantine: MutableStateFlow<QuarantineDto> = _quarantine

    /**
     * Written from two places: the init collector below and applyActiveLibrary.
     */
    private val _accentColor = MutableStateFlow<Color?>(null)
    val accentColor: MutableStateFlow<Color?> = _accentColor

    /**
     * Follows the stored accent string for the view model's lifetime. A null string, or one
     * parseAccent cannot parse, sets the colour to null.
     */
    init {
        viewModelScope.launch {
            libraryRepository.settings.accent.collect { raw ->
                _accentColor.value = raw?.let { libraryRepository.parseAccent(it) }
            }
        }
    }

    /**
     * Replaced by refreshLibraries, which then runs applyActiveLibrary on the new list.
     */
    private val _libraryChoices = MutableStateFlow<List<LibraryChoiceDto>>(emptyList())
    val libraryChoices: MutableStateFlow<List<LibraryChoiceDto>> = _libraryChoices

    /**
     * ignoreUnknownKeys lets a stored transcript that holds fields OpsMessage lacks still decode
     * instead of failing.
     */
    val json = Json { ignoreUnknownKeys = true }

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: MutableStateFlow<Boolean> = _isRefreshing

    private val _lastSyncError = MutableStateFlow<String?>(null)
    val lastSyncError: MutableStateFlow<String?> = _lastSyncError

    private val _hasMore = MutableStateFlow(false)
    val hasMore: MutableStateFlow<Boolean> = _hasMore

    private val _transcript = MutableStateFlow<List<OpsMessage>>(emptyList())
    /**
     * Capped at 60 entries by appendTranscript and persisted to settings as JSON after each
     * append.
     */
    val transcript: MutableStateFlow<List<OpsMessage>> = _transcript

    private val _isSyncing = MutableStateFlow(false)
    val isSyncing: MutableStateFlow<Boolean> = _isSyncing

    // Ops keys still waiting for approval.
    private val _opsKeys = MutableStateFlow<List<OpsKeyDto>>(emptyList())
    val opsKeys: MutableStateFlow<List<OpsKeyDto>> = _opsKeys

    /**
     * Text longer than this is cut to 6000 characters before the marker is added. A stored message
     * can therefore run a few characters past this limit.
     */
    private val maxOpsMessageChars = 6000

    /**
     * Acts only when there are at least two choices; with zero or one, the accent is left
     * unchanged. It also returns without change when no choice is active, the active one has no
     * accent, or the accent does not parse. The colour is set at once, and the raw string is saved
     * in the background; the init collector then sees it and sets the same colour again.
     */
    fun applyActiveLibrary() {
        val choices = _libraryChoices.value
        if (choices.size > 1) {
            val accent = choices.firstOrNull { it.active }?.accent ?: return
            val color = libraryRepository.parseAccent(accent) ?: return
            _accentColor.value = color
            viewModelScope.launch { libraryRepository.settings.setAccent(accent) }
        }
    }

    /**
     * A 7000-character text keeps its first 6000 characters plus the marker. With 60 messages
     * already held, adding one drops the oldest. The in-memory list is updated before the save,
     * and runCatching keeps an encoding or storage failure from reaching the caller.
     */
    suspend fun appendTranscript(message: OpsMessage) {
        var msg = message
        if (msg.text.length > maxOpsMessageChars) {
            msg = msg.copy(text = msg.text.take(maxOpsMessageChars) + "\n\u2026(truncated)")
        }
        // Only the latest 60 messages are kept and persisted.
        _transcript.value = (_transcript.value + msg).takeLast(60)
        runCatching {
            libraryRepository.settings.setOpsTranscript(
                json.encodeToString(ListSerializer(OpsMessage.serializer()), _transcript.value)
            )
        }
    }

    /**
     * Only keys whose status is exactly "pending" are kept. An exception from the repository call
     * reaches the caller, and _opsKeys stays unchanged.
     */
    suspend fun refreshOpsKeys() {
        val keys = libraryRepository.opsKeys()
        _opsKeys.value = keys.filter { it.status == "pending" }
    }

    /**
     * Fetches each playlist's tracks one after another, in playlist order, which the LinkedHashMap
     * keeps. The map is published once at the end, so observers never see a half-built map.
     */
    suspend fun refreshPlaylistCovers() {
        val covers = LinkedHashMap<Long, Long>()
        for (playlist in _playlists.value) {
            val first = libraryRepository.playlistTracks(playlist.id).firstOrNull()
            if (first != null) {
                covers[playlist.id] = first.trackId
            }
        }
        _playlistCovers.value = covers
    }

    /**
     * The username is read and signedIn set first. sync() is awaited here, so the steps after it
     * wait for the sync. The catalogue, libraries and playlists are refreshed in coroutines of
     * their own. The transcript load and the ops-key refresh are launched separately, so neither
     * holds up the rest.
     */
    suspend fun initialize() {
        val username = libraryRepository.settings.username.first()
        uiState.value = uiState.value.copy(signedIn = true, username = username)
        libraryRepository.prewarm(viewModelScope)
        sync()
        refreshCatalog()
        viewModelScope.launch { loadTranscript() }
        viewModelScope.launch { refreshOpsKeys() }
        refreshLibraries()
        refreshPlaylists()
        startOpsWatch()
    }

    /**
     * With nothing stored, it returns without change. If decoding fails, the transcript in memory
     * is kept as it is.
     */
    private suspend fun loadTranscript() {
        val raw = libraryRepository.settings.opsTranscript.first() ?: return
        runCatching { json.decodeFromString(ListSerializer(OpsMessage.serializer()), raw) }
            .onSuccess { _transcript.value = it }
    }

    /**
     * A null argument leaves that network's quality unchanged. Both writes run in one coroutine,
     * Wi-Fi first.
     */
    fun setQuality(onWifi: Quality? = null, onCellular: Quality? = null) {
        viewModelScope.launch {
            onWifi?.let { libraryRepository.settings.setQuality(qualityWifi = it) }
            onCellular?.let { libraryRepository.settings.setQuality(qualityCellular = it) }
        }
    }

    fun refreshHistory() {
        viewModelScope.launch {
            _history.value = libraryRepository.history()
        }
    }

    /**
     * With startIndex 120 and 500 tracks: from is 70, the span ends at 370, 300 items are built,
     * and the returned index is 50. With startIndex 10: from is 0, the span ends at 260, and the
     * index stays 10. startIndex must lie within tracks, or subList throws. Local files are looked
     * up in one call for the whole span and win over stream URLs.
     */
    suspend fun buildQueue(tracks: List<TrackEntity>, startIndex: Int, quality: Quality?): Pair<List<QueueItem>, Int> {
        val base = libraryRepository.baseUrlNow()
        val resolvedQuality = quality ?: libraryRepository.currentQuality()
        // Only a span around the start position is resolved: up to 50 tracks before it and 250 from it.
        val from = (startIndex - 50).coerceAtLeast(0)
        val span = tracks.subList(from, (startIndex + 250).coerceAtMost(tracks.size))
        val localFiles = libraryRepository.localFiles(span.map { it.id })
        val items = span.map { track ->
            val url = localFiles[track.id]?.let { "file://${it.absolutePath}" }
                ?: libraryRepository.streamUrlFor(base, track.id, resolvedQuality)
            QueueItem(track, url, libraryRepository.signedArtworkUrl(base, track.id))
        }
        return items to (startIndex - from).coerceAtLeast(0)
    }

    /**
     * The same file-first resolution as buildQueue, for one track with one localFile lookup.
     */
    suspend fun buildQueueItem(track: TrackEntity, quality: Quality?): QueueItem {
        val base = libraryRepository.baseUrlNow()
        val resolvedQuality = quality ?: libraryRepository.currentQuality()
        val url = libraryRepository.localFile(track.id)?.let { "file://${it.absolutePath}" }
            ?: libraryRepository.streamUrlFor(base, track.id, resolvedQuality)
        return QueueItem(track, url, libraryRepository.signedArtworkUrl(base, track.id))
    }

    /**
     * Stores an encoded empty list rather than removing the setting, so loadTranscript then
     * decodes it to an empty transcript. Unlike appendTranscript, the write is not wrapped in
     * runCatching.
     */
    fun clearTranscript() {
        viewModelScope.launch {
            _transcript.value = emptyList()
            libraryRepository.settings.setOpsTranscript(
                json.encodeToString(ListSerializer(OpsMessage.serializer()), emptyList())
            )
        }
    }

    /**
     * On success the pending ops keys are re-read. On failure the exception message goes into the
     * transcript as an "error" message, with empty text when the exception has no message.
     */
    fun submitGetRequest(body: GetRequestBody) {
        viewModelScope.launch {
            runCatching { libraryRepository.catalogGet(body) }
                .onSuccess { refreshOpsKeys() }
                .onFailure { appendTranscript(OpsMessage("error", it.message.orEmpty())) }
        }
    }

    /**
     * Never returns normally; it ends only when its coroutine is cancelled or a step throws. The
     * delay comes first, so the first pass runs 30 s after the loop starts. sync() is awaited,
     * while playlists and catalogue are launched and not awaited.
     */
    suspend fun periodicSync() {
        while (true) {
            delay(30000L)
            sync()
            refreshPlaylists()
            refreshCatalog()
        }
    }

    /**
     * The busy check happens before launch and the flag is set inside the coroutine. finally
     * clears the flag even when the quarantine call throws.
     */
    fun refreshSettings() {
        if (_busy.value) return
        viewModelScope.launch {
            _busy.value = true
            try {
                _quarantine.value = libraryRepository.quarantine()
            } finally {
                _busy.value = false
            }
        }
    }

    /**
     * The UI passes the state first, but the repository takes the track id first; the order is
     * swapped here.
     */
    fun setTrackState(state: String, trackId: Long) {
        viewModelScope.launch {
            libraryRepository.setTrackState(trackId, state)
        }
    }

    fun reportPlayback(track: TrackEntity, event: String?, positionSec: Double, source: String?, sessionId: String?) {
        viewModelScope.launch {
            libraryRepository.reportPlayback(track.id, event, positionSec, source, sessionId)
        }
    }

    fun refreshDownloads() {
        viewModelScope.launch {
            libraryRepository.refreshDownloads()
        }
    }

    /**
     * The assigned value replaces the whole catalogue held in _catalog.
     */
    fun refreshCatalog() {
        viewModelScope.launch {
            _catalog.value = libraryRepository.catalog()
        }
    }

    /**
     * applyActiveLibrary runs in the same coroutine after the assignment, so it reads the choices
     * just loaded.
     */
    fun refreshLibraries() {
        viewModelScope.launch {
            _libraryChoices.value = libraryRepository.libraries()
            applyActiveLibrary()
        }
    }

    /**
     * A one-time read of the stored list; later changes appear only on the next call.
     */
    fun refreshRecentSearches() {
        viewModelScope.launch {
            _recentSearches.value = libraryRepository.settings.recentSearches.first()
        }
    }

    /**
     * The covers must be rebuilt after the assignment because refreshPlaylistCovers reads
     * _playlists.
     */
    fun refreshPlaylists() {
        viewModelScope.launch {
            _playlists.value = libraryRepository.playlists()
            refreshPlaylistCovers()
        }
    }

    /**
     * Each write copies the uiState value current at that moment, so fields others changed during
     * the sync are kept. A failure with error "timeout" gives "Sync failed: timeout"; a success
     * clears any earlier error.
     */
    suspend fun sync() {
        uiState.value = uiState.value.copy(syncing = true)
        val result: SyncResult = libraryRepository.sync()
        uiState.value = uiState.value.copy(
            syncing = false,
            syncError = if (result.ok) null else "Sync failed: ${result.error}",
        )
    }

    /**
     * Each emission of observeOpsState triggers a full refreshOpsKeys; the emitted value itself is
     * not used.
     */
    fun startOpsWatch() {
        if (opsWatchJob?.isActive == true) return
        opsWatchJob = viewModelScope.launch {
            libraryRepository.observeOpsState().collect { refreshOpsKeys() }
        }
    }

    // The push listener (PushListenerLoop.kt): one per signed-in session, started with the ops watch; sign-out cancels it.
    var pushJob: Job? = null

    /**
     * The same single-job guard as startOpsWatch.
     */
    fun startPushListener() {
        if (pushJob?.isActive == true) return
        pushJob = viewModelScope.launch { listenForPushConfig() }
    }

    /**
     * The same single-job guard, feeding importLog.
     */
    fun startImportWatch() {
        if (importWatchJob?.isActive == true) return
        importWatchJob = viewModelScope.launch {
            libraryRepository.observeImportLog().collect { _importLog.value = it }
        }
    }

    // ---- Members the helper jobs and the screens use that the class above lacks.

    // The app gate: loading until the stored session is read, then ready once signed in.
    val homeState: StateFlow<HomeState> = uiState.map { HomeState(it.loading, it.signedIn) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HomeState(isLoading = true, isReady = false))

    // Catalogue search (DebouncedSearch) and acquisition requests.
    var searchJob: Job? = null
    /**
     * Replaced by invokeBackgroundOperation on each call.
     */
    val requests = MutableStateFlow<List<AcquisitionRequestDto>>(emptyList())
    /**
     * By their types, artistState holds catalogue albums, artwork holds catalogue tracks and
     * importQueue holds follows; all start empty.
     */
    val artistState = MutableStateFlow<List<CatalogAlbumDto>>(emptyList())
    val artwork = MutableStateFlow<List<CatalogTrackDto>>(emptyList())
    val importQueue = MutableStateFlow<List<FollowDto>>(emptyList())

    // Ops key registration (OpsKeySyncCoroutine): clock check, the active and pending pollers.
    val serverTimeStale = MutableStateFlow(false)
    var activeJob: Job? = null
    var pendingJob: Job? = null
    /**
     * A plain Boolean, separate from uiState.syncing and from _isSyncing.
     */
    var syncing = false

    // Discovery: this week's picks, the discovery playlist's tracks, reasons by track id, listened ids.
    val discoveryCurrent = MutableStateFlow<DiscoveryCurrentDto?>(null)
    val discoveryTracks = MutableStateFlow<List<TrackEntity>>(emptyList())
    val quality = MutableStateFlow<Map<Long, String>>(emptyMap())
    val networkQuality = MutableStateFlow<Set<Long>>(emptySet())

    // Admin: device requests waiting for approval and open enrollment windows.
    val pendingRequests = MutableStateFlow<List<PendingRequestDto>>(emptyList())
    val enrollmentWindows = MutableStateFlow<List<EnrollmentWindowDto>>(emptyList())

    val notifications = MutableStateFlow<List<NotificationDto>>(emptyList())
    val recentPlaylists = MutableStateFlow<List<PlaylistDto>>(emptyList())

    // The library's albums and album artists as the Library screens list them (TrackTransformCollector
    // modes 1 and 2 over the tracks), and the message dialog the shell shows when one is set.
    @Suppress("UNCHECKED_CAST")
    val albumInfos: StateFlow<List<AlbumInfo>> = flow<Any?> { tracks.collect(TrackTransformCollector(this, 1)) }
        .map { it as List<AlbumInfo> }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Both flows hand the whole emitting collector to TrackTransformCollector, with mode 1 for
     * albums and mode 2 for artists. The cast is unchecked, so an element of the wrong type
     * surfaces only when a reader touches it.
     */
    @Suppress("UNCHECKED_CAST")
    val artistInfos: StateFlow<List<ArtistInfo>> = flow<Any?> { tracks.collect(TrackTransformCollector(this, 2)) }
        .map { it as List<ArtistInfo> }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // The data-saver switch as the settings screen calls it (SetDataSaver.kt holds the write).
    fun setDataSaver(enabled: Boolean) {
        // The import alias is needed because, inside the class, an unqualified setDataSaver would
        // resolve to this member and call itself rather than the package-level function.
        viewModelScope.launch { storeDataSaver(enabled) }
    }

    fun refreshHome() {
        viewModelScope.launch { refreshDiscovery() }
    }

    fun refreshRecent() {
        // The job receives the view model itself and runs inside viewModelScope.
        viewModelScope.launch { LoadRecentTracksJob(this@LibraryViewModel).execute() }
    }

    fun refreshNotifications() {
        viewModelScope.launch { loadNotifications(this@LibraryViewModel) }
    }

    // The update row's tap (ViewModelAction 3): downloads and installs the offered update unless one is under way.
    fun loadIfIdle() {
        // Only reads busy; setting it during the update is left to checkForAppUpdate.
        if (busy.value) return
        viewModelScope.launch { checkForAppUpdate() }
    }

    /** Reloads what the screens show beyond the library itself, each part on its own. */
    fun reloadAll() {
        // Each step runs in its own coroutine, and refreshHome, refreshRecent and
        // refreshNotifications each launch theirs too. None waits for another, and the order in
        // which they finish is not fixed.
        refreshHome()
        refreshRecent()
        refreshNotifications()
        viewModelScope.launch { LoadPlaylistsJob(this@LibraryViewModel).execute() }
        viewModelScope.launch { loadFollows(this@LibraryViewModel) }
        viewModelScope.launch { refreshRequests(this@LibraryViewModel) }
        viewModelScope.launch { checkOpsAvailability(this@LibraryViewModel) }
    }

    // ---- The Get screen.

    // The acquisition poller (AcquisitionNotifier.kt): progress notification and library refresh while requests run.
    var transcriptJob: Job? = null

    /**
     * The same single-job guard as the other watchers.
     */
    fun ensureTranscriptJob() {
        if (transcriptJob?.isActive == true) return
        transcriptJob = viewModelScope.launch { notifyAcquisitions() }
    }

    // The Get screen's query handler (ScreenListLambda) keeps its launch of DebouncedSearch here; searchJob is the search it starts.
    var syncJob: Job? = null

    // The query of the Get screen's last search (DebouncedSearch), which refreshCatalog renews.
    var catalogQuery = ""

    /**
     * refreshCatalog's catalogue: the search Get shows, renewed under its query. None shown (a cleared field,
     * nothing found) stays none; a failed renewal, or a field changed meanwhile, keeps what is shown.
     */
    private suspend fun LibraryRepository.catalog(): CatalogDto {
        // The query is captured before the suspending search so that a change made during the
        // search can be detected.
        val query = catalogQuery
        if (catalog.value == CatalogDto()) return catalog.value
        val renewed = catalogSearch(query)
        // With "rock" shown: if the field becomes "" during the search, query no longer equals
        // catalogQuery and the shown value is kept. If the search returns an empty CatalogDto(),
        // the shown value is also kept.
        return if (renewed == CatalogDto() || query != catalogQuery || catalog.value == CatalogDto()) catalog.value else renewed
    }

    /** Get / Add / Retry: the request goes to the server (AcquisitionRemover.kt), then the poller follows it. */
    fun submitRequest(body: GetRequestBody) {
        // Launched and not awaited, so this returns before the server replies.
        viewModelScope.launch { removeAcquisition(body) }
    }

    /** The Get screen's refresh (PeriodicRefreshLoop, every 3 s while it shows): the acquisition requests. */
    suspend fun invokeBackgroundOperation() {
        // Suspends until the list arrives and replaces requests as a whole; the caller's loop sets
        // the timing.
        requests.value = libraryRepository.catalogRequests()
    }

    /**
     * periodicSync is started here, and its delay comes first, so its first sync runs 30 s after
     * the view model is built.
     */
    init {
        viewModelScope.launch { loadSession(this@LibraryViewModel) }
        viewModelScope.launch { periodicSync() }
    }

    /** NavigationEffect (the Library route) and StartupLoadCoroutine: brings the local library up to date with the server. */
    fun refreshLibrary() {
        // Returns at once; progress and errors show up in uiState through sync().
        viewModelScope.launch { sync() }
    }

    /** NowPlayingScreen's message dialog (J38): shown while it holds one; nothing in the first commit sets it. */
    @JvmField
    val dialog = MutableStateFlow<library.DialogInfo?>(null)
}
