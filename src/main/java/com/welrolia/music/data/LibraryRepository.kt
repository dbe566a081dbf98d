@file:Suppress("UNCHECKED_CAST") // the tree's RepositoryAction/RepositoryMapper are raw Function0/Function1

package com.welrolia.music.data

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.Color
import com.welrolia.music.data.local.AlterDatabase
import com.welrolia.music.data.local.DownloadEntity
import com.welrolia.music.data.local.LibraryDao
import com.welrolia.music.data.local.PendingPlayEntity
import com.welrolia.music.data.local.PendingRatingEntity
import com.welrolia.music.data.local.TrackEntity
import com.welrolia.music.data.remote.AcquisitionRequestDto
import com.welrolia.music.data.remote.AddTracksRequest
import com.welrolia.music.data.remote.AlterApi
import com.welrolia.music.data.remote.AppVersionDto
import com.welrolia.music.data.remote.CatalogAlbumDto
import com.welrolia.music.data.remote.CatalogDto
import com.welrolia.music.data.remote.CatalogTrackDto
import com.welrolia.music.data.remote.CreatePlaylistRequest
import com.welrolia.music.data.remote.DeviceRequestIn
import com.welrolia.music.data.remote.DeviceRequestOut
import com.welrolia.music.data.remote.DiscoveryCurrentDto
import com.welrolia.music.data.remote.EnrollmentWindowDto
import com.welrolia.music.data.remote.FollowDto
import com.welrolia.music.data.remote.GetRequestBody
import com.welrolia.music.data.remote.LibraryChoiceDto
import com.welrolia.music.data.remote.LocalTls
import com.welrolia.music.data.remote.Network
import com.welrolia.music.data.remote.NotificationsDto
import com.welrolia.music.data.remote.OpenWindowIn
import com.welrolia.music.data.remote.OpsChatIn
import com.welrolia.music.data.remote.OpsJobDto
import com.welrolia.music.data.remote.OpsKeyDto
import com.welrolia.music.data.remote.OpsKeyRegisterIn
import com.welrolia.music.data.remote.OpsKeyStore
import com.welrolia.music.data.remote.PendingRequestDto
import com.welrolia.music.data.remote.PlayEventBatch
import com.welrolia.music.data.remote.PlayEventDto
import com.welrolia.music.data.remote.PlaylistDto
import com.welrolia.music.data.remote.PlaylistTrackDto
import com.welrolia.music.data.remote.PreferencesDto
import com.welrolia.music.data.remote.PushConfigDto
import com.welrolia.music.data.remote.QuarantineDto
import com.welrolia.music.data.remote.RateRequest
import com.welrolia.music.data.remote.RecentPlayDto
import com.welrolia.music.data.remote.RemoveReasonDto
import com.welrolia.music.data.remote.RequestStatusIn
import com.welrolia.music.data.remote.RequestStatusOut
import com.welrolia.music.data.remote.ServerDiscovery
import java.io.File
import java.io.IOException
import java.time.Instant
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException

/**
 * The app's one data layer: the server (through [AlterApi] on [http]), the local library in Room
 * ([dao]) and the stored settings. One instance per process ([get]).
 *
 * Read calls that screens fire without a guard fall back to an empty answer when the server can't
 * be reached; calls whose callers handle the failure let it through.
 */
class LibraryRepository private constructor(context: Context) {

    val appContext: Context = context.applicationContext
    val settings = Settings(appContext)
    val dao: LibraryDao = AlterDatabase.open(appContext).libraryDao()

    /** The LAN address of the home server, when discovery found one; read by [http]'s resolver. */
    private val localAddress: AtomicReference<String?> by lazy(RepositoryAction(this, 0) as () -> AtomicReference<String?>)

    /** Bearer auth, ops signing, the bundled LAN CA and the `alter.local` resolver. */
    val http: OkHttpClient = Network.okHttp(settings, appContext.cacheDir, appContext) { localAddress.get() }

    /** Ops chat runs long: the same client with a longer read timeout. */
    private val opsHttp: OkHttpClient by lazy(RepositoryAction(this, 1) as () -> OkHttpClient)

    private val downloadDir: File by lazy(RepositoryAction(this, 2) as () -> File)

    @Volatile private var cachedBase: String? = null
    @Volatile private var apiCache: Pair<String, AlterApi>? = null
    @Volatile private var opsApiCache: Pair<String, AlterApi>? = null

    private val opsState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val importLog = MutableStateFlow<List<String>>(emptyList())

    /** Result of one poll of an ops job. */
    sealed class JobPoll {
        data class Found(val job: OpsJobDto) : JobPoll()
        /** The server no longer knows the job (404), e.g. after a restart. */
        object Gone : JobPoll()
        /** The poll failed for another reason; the job may still be running. */
        object Transient : JobPoll()
    }

    // ------------------------------------------------------------------ server address

    /**
     * The server's base URL without a trailing slash: the LAN address (by [LocalTls.LOCAL_HOST],
     * resolved to the address [ServerDiscovery] found) when on an unmetered network and the home
     * server answers discovery, else the stored base URL. Kept until [invalidateBaseUrl].
     */
    suspend fun baseUrlNow(): String {
        cachedBase?.let { return it }
        return withContext(Dispatchers.IO) {
            val stored = settings.currentBaseUrl()
            val lan = if (Connectivity.INSTANCE.isUnmetered(appContext)) ServerDiscovery.discover(appContext) else null
            localAddress.set(lan)
            settings.setLocalAddress(lan)
            val base = (if (lan != null) LocalTls.INSTANCE.localBaseUrl() else stored).trimEnd('/')
            cachedBase = base
            base
        }
    }

    /** Forget the resolved base URL (after a playback error); the next call resolves it again. */
    fun invalidateBaseUrl() {
        cachedBase = null
        apiCache = null
        opsApiCache = null
    }

    /** Resolves the base URL and the artwork key ahead of the first screen that needs them. */
    fun prewarm(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                baseUrlNow()
                artworkKey()
            }
        }
    }

    private suspend fun api(): AlterApi {
        val base = baseUrlNow()
        apiCache?.let { (b, api) -> if (b == base) return api }
        return Network.api(base, http).also { apiCache = base to it }
    }

    private suspend fun opsApi(): AlterApi {
        val base = baseUrlNow()
        opsApiCache?.let { (b, api) -> if (b == base) return api }
        return Network.api(base, opsHttp).also { opsApiCache = base to it }
    }

    /** The stored quality for the current network; data saver forces the smallest. */
    suspend fun currentQuality(): Quality = Connectivity.INSTANCE.chooseQuality(
        appContext,
        settings.qualityOnWifi.first(),
        settings.qualityOnCellular.first(),
        settings.dataSaver.first(),
    )

    fun streamUrlFor(base: String, trackId: Long, quality: Quality): String =
        "${base.trimEnd('/')}/track/$trackId/stream?quality=${quality.apiValue}"

    /** Stream URL starting [startSec] into the track; 0 or less starts at the beginning. */
    suspend fun streamUrl(trackId: Long, quality: Quality, startSec: Double): String {
        val url = streamUrlFor(baseUrlNow(), trackId, quality)
        if (startSec <= 0.0) return url
        val start = if (startSec % 1.0 == 0.0) startSec.toLong().toString() else startSec.toString()
        return "$url&start=$start"
    }

    /** The server's artwork key: the stored copy, else fetched once and stored. */
    private suspend fun artworkKey(): String? =
        settings.artworkKey.first()
            ?: runCatching { api().artworkKey().key }.getOrNull()?.also { settings.setArtworkKey(it) }

    /**
     * Artwork URL signed with HMAC-SHA256 over the decimal track id, keyed with the server's
     * artwork key; unsigned when the key can't be had.
     */
    suspend fun signedArtworkUrl(base: String, trackId: Long): String {
        val url = "${base.trimEnd('/')}/artwork/$trackId"
        val key = artworkKey() ?: return url
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val sig = mac.doFinal(trackId.toString().toByteArray(Charsets.UTF_8))
            .joinToString("", transform = RepositoryMapper(0) as (Byte) -> CharSequence)
        return "$url?sig=$sig"
    }

    suspend fun artworkUrl(trackId: Long): String = signedArtworkUrl(baseUrlNow(), trackId)

    suspend fun fetchBytes(url: String): ByteArray? = withContext(Dispatchers.IO) { FetchBytesTask(url, this@LibraryRepository).run() }

    suspend fun fetchExternalBytes(url: String): ByteArray? = withContext(Dispatchers.IO) { FetchExternalBytesTask(url).run() }

    // ------------------------------------------------------------------ library

    fun observeTracks(): Flow<List<TrackEntity>> = dao.observeAll()

    suspend fun allTracks(): List<TrackEntity> = dao.all()

    suspend fun track(id: Long): TrackEntity? = dao.byId(id)

    /** Recently played tracks that are in the local library, most recent first, each once. */
    suspend fun history(): List<TrackEntity> =
        recentPlays(100).map { it.trackId }.distinct().mapNotNull { dao.byId(it) }

    /**
     * Sends the queued ratings and plays, then applies the library changes since the stored
     * watermark (all tracks on the first sync): live tracks are upserted, tombstones deleted.
     * Never throws: a failure comes back as a SyncResult with its error.
     */
    suspend fun sync(): SyncResult = syncLock.withLock { try {
        val api = api()
        val ratings = dao.pendingRatings()
        var ratingsFlushed = 0
        for (r in ratings) {
            try {
                dao.upsert(listOf(LibraryRepositoryKt.toEntity(api.rate(r.trackId, RateRequest(r.state)))))
                ratingsFlushed++
            } catch (e: HttpException) {
                // A track the server no longer has can't take the rating: drop it, don't retry forever.
                if (e.code() != 404) throw e
            }
        }
        // Only what was sent: a rating queued meanwhile for the same track stays for the next sync.
        if (ratings.isNotEmpty()) dao.clearRatings(dao.pendingRatings().filter { it in ratings }.map { it.trackId })

        val plays = dao.pendingPlays()
        if (plays.isNotEmpty()) {
            api.playEvents(PlayEventBatch(plays.map {
                PlayEventDto(it.trackId, it.eventType, it.playedSec, it.trackDuration, it.contextType,
                    it.contextId, it.playedAt, it.clientEventId)
            }))
            dao.clearPlays(plays.map { it.localId })
        }

        // The watermark is taken before the request, so changes made during it come again next time.
        val startedAt = System.currentTimeMillis()
        val since = settings.lastSyncMillis.first()?.let { Instant.ofEpochMilli(it).toString() }
        val delta = api.library(since)
        val (gone, live) = delta.partition { it.deletedAt != null }
        dao.applyDelta(live.map { LibraryRepositoryKt.toEntity(it) }, gone.map { it.id })
        settings.setLastSync(startedAt)
        SyncResult(live.size, gone.size, ratingsFlushed, plays.size, null)
    } catch (e: Exception) {
        SyncResult(0, 0, 0, 0, e.message ?: e.javaClass.simpleName)
    } }

    /** One sync at a time, and no clearing during one (a library switch's clear would be refilled by the sync it overlaps). */
    private val syncLock = Mutex()

    /** Drops the local copy of the library and the watermark, so the next sync fetches it all. */
    suspend fun clearLocalLibrary() = syncLock.withLock {
        dao.clear()
        settings.clearSyncWatermark()
    }

    suspend fun setTrackState(trackId: Long, state: String) = rate(trackId, state)

    /** Applies the state locally at once and queues it for the server (sent by the next sync). */
    suspend fun rate(trackId: Long, state: String) {
        dao.byId(trackId)?.let { dao.upsert(listOf(it.copy(state = state))) }
        dao.queueRating(PendingRatingEntity(trackId, state, System.currentTimeMillis()))
    }

    /** Queues a playback event (start, progress, end …) at [positionSec] for the next sync. */
    suspend fun reportPlayback(trackId: Long, event: String?, positionSec: Double, source: String?, sessionId: String?) {
        queuePlay(trackId, event ?: "progress", positionSec, dao.byId(trackId)?.durationSec ?: 0.0, source, sessionId)
    }

    /** Queues a finished listen of [playedSec] out of [durationSec] for the next sync. */
    suspend fun recordPlay(trackId: Long, source: String, playedSec: Double, durationSec: Double, sourceId: String, sourceType: String) {
        queuePlay(trackId, source, playedSec, durationSec, sourceType, sourceId)
    }

    private suspend fun queuePlay(trackId: Long, event: String, playedSec: Double, duration: Double, contextType: String?, contextId: String?) {
        dao.queuePlay(PendingPlayEntity(trackId = trackId, eventType = event, playedSec = playedSec,
            trackDuration = duration, contextType = contextType, contextId = contextId,
            playedAt = Instant.now().toString(), clientEventId = UUID.randomUUID().toString()))
    }

    suspend fun recentPlays(limit: Int): List<RecentPlayDto> =
        runCatching { api().recentPlays(limit) }.getOrDefault(emptyList())

    // ------------------------------------------------------------------ downloads

    fun observeDownloads(): Flow<List<DownloadEntity>> = dao.observeDownloads()

    fun observeDownloadedCount(): Flow<Int> = dao.observeDownloadedCount()

    /**
     * Puts back in the queue what a killed download pass left "running" and what was done but
     * whose file has gone.
     */
    suspend fun refreshDownloads() {
        for (d in dao.observeDownloads().first()) {
            val lost = d.state == "done" && RepositoryMapper(1).invoke(d) == null
            if (d.state == "running" || lost) dao.setState(d.trackId, "queued")
        }
    }

    suspend fun queueForDownload(ids: List<Long>) {
        dao.queueDownloads(ids.map { DownloadEntity(trackId = it, state = "queued", localPath = null) })
    }

    suspend fun pendingDownloads(): List<DownloadEntity> = dao.pendingDownloads()

    suspend fun markDownload(trackId: Long, state: String, localPath: String? = null, sizeBytes: Long = 0, error: String? = null) {
        val old = dao.download(trackId)
        dao.upsertDownload(DownloadEntity(trackId, state, localPath ?: old?.localPath, sizeBytes,
            old?.requestedAt ?: System.currentTimeMillis(), error))
    }

    /**
     * Downloads the track at the current quality into the download folder. Null when the server
     * sends no bytes; an HTTP error throws.
     */
    suspend fun downloadTrack(trackId: Long): File? = withContext(Dispatchers.IO) {
        val url = "${baseUrlNow()}/track/$trackId/download?quality=${currentQuality().apiValue}"
        val out = File(downloadDir, "$trackId.audio")
        val part = File(downloadDir, "$trackId.part")
        http.newCall(Request.Builder().url(url).build()).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("download of track $trackId: HTTP ${resp.code}")
            resp.body?.byteStream()?.use { input -> part.outputStream().use { input.copyTo(it) } }
        }
        if (part.length() > 0 && part.renameTo(out)) out else { part.delete(); null }
    }

    /** The downloaded file of a track, when its download is done and the file is still there. */
    suspend fun localFile(trackId: Long): File? =
        dao.download(trackId)?.takeIf { it.state == "done" }?.let { RepositoryMapper(1).invoke(it) as File? }

    suspend fun localFiles(ids: List<Long>): Map<Long, File> = LocalFilesTask(ids, this).run()

    // ------------------------------------------------------------------ playlists

    suspend fun playlists(): List<PlaylistDto> = runCatching { api().playlists() }.getOrDefault(emptyList())

    suspend fun recentPlaylists(): List<PlaylistDto> = runCatching { api().recentPlaylists() }.getOrDefault(emptyList())

    suspend fun playlistTracks(id: Long): List<PlaylistTrackDto> =
        runCatching { api().playlistTracks(id) }.getOrDefault(emptyList())

    suspend fun createPlaylist(name: String): PlaylistDto? =
        runCatching { api().createPlaylist(CreatePlaylistRequest(name)) }.getOrNull()

    suspend fun addToPlaylist(id: Long, trackIds: List<Long>): List<PlaylistTrackDto> =
        runCatching { api().addToPlaylist(id, AddTracksRequest(trackIds)) }.getOrDefault(emptyList())

    suspend fun deletePlaylist(id: Long) {
        runCatching { api().deletePlaylist(id) }
    }

    // ------------------------------------------------------------------ catalog, follows, notifications, quarantine

    suspend fun catalogSearch(q: String): CatalogDto = runCatching { api().catalogSearch(q) }.getOrDefault(CatalogDto())

    suspend fun catalogArtist(id: Long, name: String): List<CatalogAlbumDto> =
        runCatching { api().catalogArtist(id, name) }.getOrDefault(emptyList())

    suspend fun catalogAlbum(id: Long): List<CatalogTrackDto> =
        runCatching { api().catalogAlbum(id) }.getOrDefault(emptyList())

    /** Asks the server to get an album, track or artist; the request as the server holds it. */
    suspend fun catalogGet(body: GetRequestBody): AcquisitionRequestDto? =
        runCatching { api().catalogGet(body) }.getOrNull()

    /** The view model's name for [catalogGet]. */
    suspend fun requestGet(body: GetRequestBody): AcquisitionRequestDto? = catalogGet(body)

    suspend fun catalogRequests(): List<AcquisitionRequestDto> =
        runCatching { api().catalogRequests() }.getOrDefault(emptyList())

    suspend fun cancelRequest(id: Long) = api().cancelRequest(id)

    suspend fun discoveryCurrent(): DiscoveryCurrentDto =
        runCatching { api().discoveryCurrent() }.getOrDefault(DiscoveryCurrentDto())

    suspend fun follow(dto: FollowDto): FollowDto? = runCatching { api().follow(dto) }.getOrNull()

    suspend fun follows(): List<FollowDto> = runCatching { api().follows() }.getOrDefault(emptyList())

    suspend fun unfollow(id: Long) {
        runCatching { api().unfollow(id) }
    }

    suspend fun notifications(): NotificationsDto = api().notifications()

    suspend fun markNotificationRead(id: Long) = api().markNotificationRead(id)

    suspend fun markAllNotificationsRead() {
        runCatching { api().markAllNotificationsRead() }
    }

    suspend fun quarantine(): QuarantineDto = runCatching { api().quarantine() }.getOrDefault(QuarantineDto())

    suspend fun keepQuarantined(id: Long) {
        runCatching { api().keepQuarantined(id) }
    }

    suspend fun removeQuarantined(id: Long) {
        runCatching { api().removeQuarantined(id) }
    }

    suspend fun keepQuarantineReason(reason: String): Map<String, Int> =
        runCatching { api().keepQuarantineReason(RemoveReasonDto(reason)) }.getOrDefault(emptyMap())

    suspend fun removeQuarantineReason(reason: String): Map<String, Int> =
        runCatching { api().removeQuarantineReason(RemoveReasonDto(reason)) }.getOrDefault(emptyMap())

    // ------------------------------------------------------------------ account

    /**
     * Verifies [token] against the server at [baseUrl], then stores token, username, base URL and
     * the admin flag. Returns the username; throws when the server refuses or can't be reached.
     */
    suspend fun signIn(token: String, baseUrl: String): String {
        val base = baseUrl.trim().trimEnd('/')
        val withToken = http.newBuilder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val api = Network.api(base, withToken)
        val user = api.verify()
        settings.signIn(token, user.username, base, user.isAdmin)
        // The artwork key belongs to the server signed in to.
        runCatching { api.artworkKey().key }.getOrNull()?.let { settings.setArtworkKey(it) }
        invalidateBaseUrl()
        return user.username
    }

    suspend fun signOut() {
        settings.signOut()
        invalidateBaseUrl()
    }

    suspend fun requestDevice(username: String, deviceName: String): DeviceRequestOut =
        api().requestDevice(DeviceRequestIn(username, deviceName))

    suspend fun requestStatus(id: Long, secret: String): RequestStatusOut = api().requestStatus(id, RequestStatusIn(secret))

    suspend fun pendingRequests(): List<PendingRequestDto> = api().pendingRequests()

    suspend fun approveRequest(id: Long) = api().approveRequest(id)

    suspend fun denyRequest(id: Long) = api().denyRequest(id)

    suspend fun enrollmentWindows(): List<EnrollmentWindowDto> = api().enrollmentWindows()

    suspend fun openEnrollment(username: String, minutes: Int): EnrollmentWindowDto =
        api().openEnrollment(OpenWindowIn(username, minutes))

    suspend fun closeEnrollment(id: Long) = api().closeEnrollment(id)

    suspend fun libraries(): List<LibraryChoiceDto> = runCatching { api().libraries() }.getOrDefault(emptyList())

    suspend fun chooseLibrary(ownerId: Long): List<LibraryChoiceDto> = api().chooseLibrary(ownerId)

    // ------------------------------------------------------------------ preferences and accent

    suspend fun preferences(): Map<String, String> =
        runCatching { api().preferences().preferences }.getOrDefault(emptyMap())

    /** Sets one server-side preference, keeping the others. */
    suspend fun putPreference(key: String, value: String) {
        runCatching {
            val api = api()
            api.setPreferences(PreferencesDto(api.preferences().preferences + (key to value)))
        }
    }

    /** "#RRGGBB" or "#AARRGGBB" (the '#' optional) as a colour; null for anything else. */
    fun parseAccent(hex: String): Color? {
        val digits = hex.trim().removePrefix("#")
        if (digits.length != 6 && digits.length != 8) return null
        val value = digits.toLongOrNull(16) ?: return null
        val argb = if (digits.length == 6) 0xFF000000L or value else value
        return Color(argb.toInt())
    }

    suspend fun cachedAccent(): Color? = settings.accent.first()?.let { parseAccent(it) }

    suspend fun cacheAccent(hex: String) = settings.setAccent(hex)

    /** The mean colour of the track's artwork as "#RRGGBB"; throws when there is no artwork. */
    suspend fun accentHex(trackId: Long): String {
        val bytes = fetchBytes(artworkUrl(trackId)) ?: error("no artwork for track $trackId")
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: error("artwork of track $trackId does not decode")
        var r = 0L; var g = 0L; var b = 0L
        val w = bitmap.width; val h = bitmap.height
        for (y in 0 until h) for (x in 0 until w) {
            val p = bitmap.getPixel(x, y)
            r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
        }
        val n = (w.toLong() * h).coerceAtLeast(1)
        return String.format(Locale.ROOT, "#%02X%02X%02X", r / n, g / n, b / n)
    }

    // ------------------------------------------------------------------ updates and push

    suspend fun appVersion(): AppVersionDto? = runCatching { api().appVersion() }.getOrNull()

    /** Downloads the latest APK and checks it against [sha256]; null on any failure. */
    suspend fun downloadUpdate(sha256: String, onProgress: (Int) -> Unit = RepositoryMapper(2) as (Int) -> Unit): File? =
        withContext(Dispatchers.IO) { DownloadUpdateTask(this@LibraryRepository, sha256, onProgress).run() }

    suspend fun pushConfig(): PushConfigDto? = runCatching { api().pushConfig() }.getOrNull()

    /**
     * Listens on the push stream until it ends. Messages tagged "ops" go to [observeOpsState];
     * every other message calls [onPush], after one tagged "import" is added to [observeImportLog].
     */
    suspend fun listenForPushes(config: PushConfigDto, onPush: () -> Unit) = withContext(Dispatchers.IO) {
        ListenForPushesTask(config) { tags, title, body ->
            if ("ops" in tags) {
                opsState.tryEmit(Unit)
            } else {
                if ("import" in tags) importLog.value = (importLog.value + body.ifBlank { title }).takeLast(200)
                onPush()
            }
        }.run()
    }

    fun observeOpsState(): Flow<Unit> = opsState.asSharedFlow()

    fun observeImportLog(): StateFlow<List<String>> = importLog.asStateFlow()

    // ------------------------------------------------------------------ ops

    suspend fun opsAvailable(): Boolean = runCatching { api().opsPing() }.isSuccess

    /** The server's clock in epoch seconds (from the Date header of ops/ping); null if unknown. */
    suspend fun opsServerEpoch(): Long? = withContext(Dispatchers.IO) {
        runCatching {
            http.newCall(Request.Builder().url("${baseUrlNow()}/ops/ping").build()).execute().use { resp ->
                resp.headers.getDate("Date")?.time?.div(1000)
            }
        }.getOrNull()
    }

    /**
     * Makes sure this device has an ops key and the server knows it: looks the public key up,
     * registers it under [name] when the server doesn't have it, and stores its id. Null on failure.
     */
    suspend fun opsEnsureKey(name: String): OpsKeyDto? = runCatching {
        if (!OpsKeyStore.INSTANCE.ensure()) return null
        val publicKey = OpsKeyStore.INSTANCE.publicKeyBase64() ?: return null
        val api = opsApi()
        val key = try {
            api.opsKeyStatus(publicKey)
        } catch (e: HttpException) {
            if (e.code() != 404) throw e
            api.opsRegisterKey(OpsKeyRegisterIn(publicKey, name))
        }
        settings.setOpsKeyId(key.keyId)
        key
    }.getOrNull()

    suspend fun opsOwnKeyStatus(): OpsKeyDto? = runCatching {
        val publicKey = OpsKeyStore.INSTANCE.publicKeyBase64() ?: return null
        opsApi().opsKeyStatus(publicKey)
    }.getOrNull()

    suspend fun opsKeys(): List<OpsKeyDto> = runCatching { opsApi().opsKeys() }.getOrDefault(emptyList())

    suspend fun opsApproveKey(id: Long): OpsKeyDto = opsApi().opsApproveKey(id).also { opsState.tryEmit(Unit) }

    suspend fun opsChat(message: String, sessionId: String?): OpsJobDto? =
        runCatching { opsApi().opsChat(OpsChatIn(message, sessionId)) }.getOrNull()

    suspend fun opsJob(id: String): JobPoll = try {
        JobPoll.Found(opsApi().opsJob(id))
    } catch (e: HttpException) {
        if (e.code() == 404) JobPoll.Gone else JobPoll.Transient
    } catch (e: Exception) {
        JobPoll.Transient
    }

    companion object {
        @Volatile private var instance: LibraryRepository? = null

        /** The process's repository (a new one if the application context changed, as between tests). */
        fun get(context: Context): LibraryRepository {
            val app = context.applicationContext
            instance?.takeIf { it.appContext === app }?.let { return it }
            return synchronized(this) {
                instance?.takeIf { it.appContext === app } ?: LibraryRepository(app).also { instance = it }
            }
        }

        /** The LAN address stored by the last discovery, until discovery runs again. */
        @JvmStatic
        fun getLocalAddress(repository: LibraryRepository): AtomicReference<String?> =
            AtomicReference(runBlocking { repository.settings.currentLocalAddress() })

        @JvmStatic
        fun initOpsHttp(repository: LibraryRepository): OkHttpClient =
            repository.http.newBuilder().readTimeout(5, TimeUnit.MINUTES).build()

        @JvmStatic
        fun initDownloadDir(repository: LibraryRepository): File {
            val root = repository.appContext.getExternalFilesDir(null) ?: repository.appContext.filesDir
            return File(root, "downloads").apply { mkdirs() }
        }

        /** The default progress callback of [downloadUpdate]: reports go nowhere. */
        @JvmStatic
        fun ignoreProgress(progress: Int): Any = Unit

        @JvmStatic
        fun formatByteHex(b: Byte): String = String.format(Locale.ROOT, "%02x", b)
    }
}

/** Byte to two lowercase hex digits, as named by [RepositoryMapper] kind 0. */
internal object `LibraryRepository$downloadUpdate$3` {
    @JvmStatic
    fun formatHexByte(b: Byte): String = String.format(Locale.ROOT, "%02x", b)
}

/** A done download's file, when it is still there and not empty; as named by [RepositoryMapper] kind 1. */
internal object `LibraryRepository$localFiles$2` {
    @JvmStatic
    fun toTrackFile(download: DownloadEntity): File? =
        download.localPath?.let { File(it) }?.takeIf { it.isFile && it.length() > 0 }
}
