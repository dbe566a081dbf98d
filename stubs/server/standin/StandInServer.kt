// Stand-in for the app's server (stubs/server; a test source root, not part of the app): plain HTTP on
// 127.0.0.1, state in memory (State.kt), JSON in the snake_case of the app's DTOs, written from the
// app's callers (data/remote/AlterApi.kt and the URLs its data layer builds). Tests start it with
// StandInServer.start(port); from the command line: main below (see README, stubs/).
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

class StandInServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {
    val push = PushHub()
    val state = State { owner, title, message, tags -> push.publish(topic(owner), title, message, tags) }
    private val ticker: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in-ticker").apply { isDaemon = true } }
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    lateinit var adminToken: String; private set
    lateinit var memberToken: String; private set

    fun stop() {
        ticker.shutdownNow()
        push.close()
        http.stop(0)
        pool.shutdownNow()
    }

    private fun topic(ownerId: Long) = "alter-library-$ownerId"

    // ---- HTTP plumbing
    private class Call(val ex: HttpExchange, val params: List<String>, val query: Map<String, String>, val body: ByteArray, val state: State) {
        val bearer get() = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val user by lazy { state.user(bearer) }
        fun id(i: Int = 0) = params[i].toLongOrNull() ?: throw HttpError(404, "not found")
        val json by lazy {
            runCatching { Json.parseToJsonElement(String(body)).jsonObject }.getOrNull() ?: throw HttpError(400, "body: a JSON object")
        }
        fun str(key: String) = opt(key) ?: throw HttpError(400, "$key is required")
        fun opt(key: String) = json[key]?.jsonPrimitive?.contentOrNull
    }

    private sealed interface Reply
    private class JsonReply(val status: Int, val body: JsonElement) : Reply
    private class BytesReply(val type: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap()) : Reply
    private object NoContent : Reply
    private object Streamed : Reply

    private class Route(val method: String, pattern: String, val open: Boolean, val handle: Call.() -> Reply) {
        val parts = pattern.split('/')
        fun match(method: String, segs: List<String>): List<String>? {
            if (method != this.method || segs.size != parts.size) return null
            val params = mutableListOf<String>()
            for ((p, s) in parts.zip(segs)) if (p == "{}") params += s else if (p != s) return null
            return params
        }
    }

    private val routes = mutableListOf<Route>()
    private fun route(method: String, pattern: String, open: Boolean = false, handle: Call.() -> Reply) {
        routes += Route(method, pattern, open, handle)
    }

    private fun handle(ex: HttpExchange) {
        try {
            val segs = ex.requestURI.path.split('/').filter { it.isNotEmpty() }
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val body = ex.requestBody.readBytes()
            val reply = try {
                var found: Pair<Route, List<String>>? = null
                for (r in routes) { found = r.match(ex.requestMethod, segs)?.let { r to it }; if (found != null) break }
                val (r, params) = found ?: throw HttpError(404, "no route for ${ex.requestMethod} ${ex.requestURI.path}")
                val call = Call(ex, params, query, body, state)
                if (r.open) r.handle(call) else synchronized(state) { call.user; r.handle(call) }
            } catch (e: HttpError) {
                JsonReply(e.status, buildJsonObject { put("detail", e.message) })
            } catch (e: IllegalArgumentException) { // a body of the wrong shape (kotlinx's errors are these)
                JsonReply(400, buildJsonObject { put("detail", e.message) })
            }
            when (reply) {
                is JsonReply -> send(ex, reply.status, "application/json", reply.body.toString().toByteArray())
                is BytesReply -> { reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }; send(ex, 200, reply.type, reply.bytes) }
                NoContent -> ex.sendResponseHeaders(204, -1)
                Streamed -> {}
            }
        } catch (e: Exception) {
            runCatching { send(ex, 500, "application/json", buildJsonObject { put("detail", e.toString()) }.toString().toByteArray()) }
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders["Content-Type"] = listOf(type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    // ---- JSON in the DTOs' shapes
    private fun JsonObjectBuilder.opt(key: String, v: Any?) {
        when (v) { null -> {}; is String -> put(key, v); is Number -> put(key, v); is Boolean -> put(key, v); else -> put(key, v.toString()) }
    }
    private fun obj(vararg pairs: Pair<String, Any?>) = buildJsonObject { pairs.forEach { (k, v) -> if (v is JsonElement) put(k, v) else opt(k, v) } }
    private fun ok(e: JsonElement) = JsonReply(200, e)
    private fun <T> list(items: Iterable<T>, f: (T) -> JsonElement) = ok(JsonArray(items.map(f)))

    // is_shared: the user is looking at another user's library (me/library/{ownerId}).
    private fun user(u: User) = obj("id" to u.id, "username" to u.username, "display_name" to u.displayName,
        "is_admin" to u.isAdmin, "is_shared" to (u.activeLibrary != u.id))
    private fun track(t: Track) = obj("id" to t.id, "title" to t.title, "artist" to t.artist, "album_artist" to t.albumArtist,
        "album" to t.album, "year" to t.year, "track_no" to t.trackNo, "disc_no" to 1, "genre" to t.genre,
        "duration_sec" to t.durationSec, "file_format" to "wav", "is_lossless" to true, "state" to t.state,
        "added_at" to t.addedAt, "deleted_at" to t.deletedAt, "origin" to t.origin)
    private fun playlist(p: Playlist) = obj("id" to p.id, "name" to p.name, "track_count" to state.playlistTracks(p).size, "last_played_at" to p.lastPlayedAt)
    private fun playlistTracks(p: Playlist) = list(state.playlistTracks(p).withIndex()) { (i, t) ->
        obj("track_id" to t.id, "position" to i, "title" to t.title, "artist" to t.artist, "album" to t.album, "duration_sec" to t.durationSec, "state" to t.state)
    }
    private fun libraries(u: User) = list(state.users.values) {
        obj("user_id" to it.id, "username" to it.username, "display_name" to it.displayName, "active" to (u.activeLibrary == it.id), "accent" to it.prefs["accent"])
    }
    private fun catTrack(u: User, c: CatTrack): JsonObject {
        val album = state.albums.getValue(c.albumId)
        return obj("deezer_id" to c.id, "artist" to state.artists.getValue(album.artistId).name, "title" to c.title,
            "album" to album.title, "state" to state.catState(u, listOf(c)))
    }
    private fun catAlbum(u: User, a: CatAlbum) =
        obj("deezer_id" to a.id, "artist" to state.artists.getValue(a.artistId).name, "album" to a.title, "state" to state.catState(u, state.albumTracks(a.id)))
    private fun request(a: Acquisition) = obj("id" to a.id, "kind" to a.kind, "deezer_id" to a.deezerId, "artist" to a.artist,
        "title" to a.title, "album" to a.album, "cover_url" to a.coverUrl, "state" to a.state, "progress" to a.progress,
        "detail" to a.detail, "queue_position" to state.queuePosition(a),
        "songs" to buildJsonArray { a.tracks.forEachIndexed { i, t -> add(obj("name" to t.title, "done" to (i < a.songsDone))) } })
    private fun follow(f: Follow) = obj("deezer_id" to f.deezerId, "name" to f.name, "picture_url" to f.pictureUrl)
    private fun opsKey(k: OpsKey) = obj("key_id" to k.id, "name" to k.name, "status" to k.status, "created_at" to k.createdAt)
    private fun job(j: OpsJob) = obj("job_id" to j.id, "status" to j.status, "result" to j.reply.takeIf { j.status == "done" }, "session_id" to j.sessionId)
    private fun quarantine(u: User): JsonObject {
        val items = state.quarantined(u)
        return obj("items" to JsonArray(items.map { (t, r) -> obj("track_id" to t.id, "title" to t.title, "artist" to t.artist, "album" to t.album, "reason" to r) }),
            "by_reason" to JsonObject(items.groupingBy { it.second }.eachCount().mapValues { JsonPrimitive(it.value) }))
    }

    private fun media(c: Call, download: Boolean): Reply {
        val t = state.liveTrack(c.id())
        val q = c.query["quality"] ?: "original"
        if (q !in Media.qualities) throw HttpError(400, "quality: original, high or low")
        val start = if (download) 0.0 else c.query["start"]?.toDoubleOrNull() ?: 0.0
        val headers = if (download) mapOf("Content-Disposition" to "attachment; filename=\"${t.id}.wav\"") else emptyMap()
        return BytesReply("audio/wav", Media.wav(t.id, t.durationSec, q, start), headers)
    }

    private fun artwork(c: Call): Reply {
        val id = c.id()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(state.artworkKey.toByteArray(Charsets.UTF_8), "HmacSHA256")) }
        val expected = mac.doFinal(id.toString().toByteArray()).joinToString("") { "%02x".format(it) }
        if (!MessageDigest.isEqual(expected.toByteArray(), c.query["sig"].orEmpty().toByteArray())) throw HttpError(403, "bad signature")
        val t = synchronized(state) { state.tracks[id] } ?: throw HttpError(404, "no such track")
        return BytesReply("image/png", Media.png((t.albumArtist + "|" + t.album).hashCode().toLong()), mapOf("Cache-Control" to "max-age=86400"))
    }

    private fun signed(c: Call) =
        state.verifySigned(c.ex.requestMethod, c.ex.requestURI.rawPath, c.body) { c.ex.requestHeaders.getFirst(it) }

    private fun routes() {
        // sign-in, libraries, preferences
        route("POST", "auth/verify") { ok(user(user)) }
        route("GET", "me/libraries") { libraries(user) }
        route("POST", "me/library/{}") { state.chooseLibrary(user, id()); libraries(user) }
        route("GET", "me/preferences") { ok(obj("preferences" to JsonObject(user.prefs.mapValues { JsonPrimitive(it.value) }))) }
        route("PUT", "me/preferences") {
            json["preferences"]?.jsonObject?.forEach { (k, v) -> user.prefs[k] = v.jsonPrimitive.content }
            ok(obj("preferences" to JsonObject(user.prefs.mapValues { JsonPrimitive(it.value) })))
        }
        // library, media, updates, push
        route("GET", "library/tracks") { list(state.library(user).filter { it.deletedAt == null }, ::track) }
        route("GET", "library") {
            val since = query["updated_since"]
            list(if (since == null) state.library(user).filter { it.deletedAt == null } else state.changedSince(user, since), ::track)
        }
        route("POST", "track/{}/rate") { ok(track(state.rate(id(), str("state")))) }
        route("GET", "track/{}/stream") { media(this, false) }
        route("GET", "track/{}/download") { media(this, true) }
        route("GET", "artwork/{}", open = true) { artwork(this) }
        route("GET", "artwork-key") { ok(obj("key" to state.artworkKey)) }
        route("GET", "app/version") {
            ok(obj("version_code" to state.versionCode, "version_name" to state.versionName, "notes" to "Stand-in build of the update.",
                "sha256" to Media.sha256Hex(state.apk), "size" to state.apk.size))
        }
        route("GET", "app/latest.apk") { BytesReply("application/vnd.android.package-archive", state.apk) }
        route("GET", "push/config") {
            val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
            ok(obj("base_url" to "http://$host/push", "read_token" to state.readToken(user), "topics" to JsonArray(listOf(JsonPrimitive(topic(user.activeLibrary))))))
        }
        route("GET", "push/{}/json", open = true) {
            if (synchronized(state) { state.readTokens[bearer] } == null) throw HttpError(401, "bad read token")
            push.serve(ex, params[0].split(',').toSet()); Streamed
        }
        // playlists, play events, discovery
        route("GET", "playlists") { list(state.playlistsOf(user), ::playlist) }
        route("GET", "playlists/recent") { list(state.playlistsOf(user).filter { it.lastPlayedAt != null }.sortedByDescending { it.lastPlayedAt }.take(10), ::playlist) }
        route("POST", "playlists") { ok(playlist(state.createPlaylist(user, str("name")))) }
        route("DELETE", "playlists/{}") { state.deletePlaylist(user, id()); NoContent }
        route("GET", "playlists/{}") { playlistTracks(state.playlist(user, id())) }
        route("POST", "playlists/{}/tracks") {
            val ids = json["track_ids"]?.jsonArray?.map { it.jsonPrimitive.longOrNull ?: throw HttpError(400, "track_ids: numbers") } ?: throw HttpError(400, "track_ids is required")
            playlistTracks(state.addToPlaylist(user, id(), ids))
        }
        route("DELETE", "playlists/{}/tracks/{}") { state.removeFromPlaylist(user, id(0), id(1)); NoContent }
        route("POST", "play-events") {
            val events = json["events"]?.jsonArray?.map { e -> e.jsonObject.mapValues { it.value.jsonPrimitive.contentOrNull } } ?: throw HttpError(400, "events is required")
            val (accepted, dup, counted) = state.playEvents(user, events)
            ok(obj("accepted" to accepted, "duplicates_ignored" to dup, "counted_plays" to counted))
        }
        route("GET", "play-events/recent") {
            val limit = (query["limit"]?.toIntOrNull() ?: 40).coerceIn(1, 200)
            list(state.plays[user.id].orEmpty().asReversed().take(limit)) { p ->
                val t = state.tracks.getValue(p.trackId)
                obj("track_id" to t.id, "title" to t.title, "artist" to t.artist, "album" to t.album,
                    "event_type" to p.eventType, "is_counted_play" to p.counted, "played_at" to p.playedAt)
            }
        }
        route("GET", "discovery/current") {
            val d = state.discovery(user)
            ok(obj("week" to d.week, "playlist_id" to d.playlistId, "picks" to JsonArray(d.picks.map { p ->
                val t = state.tracks.getValue(p.trackId)
                obj("track_id" to t.id, "artist" to t.artist, "title" to t.title, "reason" to p.reason, "stretch" to p.stretch, "listened" to p.listened)
            })))
        }
        // catalogue ("Get"), requests, follows
        route("GET", "catalog/search") {
            val q = query["q"].orEmpty().trim().lowercase()
            if (q.isEmpty()) throw HttpError(400, "q is required")
            val artists = state.artists.values.filter { q in it.name.lowercase() }
            val albums = state.albums.values.filter { q in it.title.lowercase() || it.artistId in artists.map(CatArtist::id) }
            val tracks = state.catTracks.values.filter { q in it.title.lowercase() || it.albumId in albums.map(CatAlbum::id) }
            val top = tracks.firstOrNull { it.title.equals(q, true) } ?: tracks.firstOrNull()
            ok(obj("top" to top?.let { catTrack(user, it) },
                "artists" to JsonArray(artists.map { obj("deezer_id" to it.id, "name" to it.name, "album_count" to state.artistAlbums(it.id).size) }),
                "albums" to JsonArray(albums.map { catAlbum(user, it) }), "tracks" to JsonArray(tracks.map { catTrack(user, it) })))
        }
        route("GET", "catalog/artist/{}") {
            val artist = state.artists[id()] ?: state.artists.values.firstOrNull { it.name.equals(query["name"], true) } ?: throw HttpError(404, "no such artist")
            list(state.artistAlbums(artist.id)) { catAlbum(user, it) }
        }
        route("GET", "catalog/album/{}") {
            val album = state.albums[id()] ?: throw HttpError(404, "no such album")
            list(state.albumTracks(album.id)) { catTrack(user, it) }
        }
        route("POST", "catalog/get") {
            val deezerId = opt("deezer_id")?.toLongOrNull() ?: throw HttpError(400, "deezer_id is required")
            ok(request(state.requestGet(user, str("kind"), deezerId, str("artist"), opt("title"), opt("album"), opt("cover_url"))))
        }
        route("GET", "catalog/requests") { list(state.acquisitions.values.filter { it.userId == user.id }, ::request) }
        route("DELETE", "catalog/requests/{}") { state.cancelRequest(user, id()); NoContent }
        route("PUT", "follows") { ok(follow(state.follow(user, opt("deezer_id")?.toLongOrNull(), str("name"), opt("picture_url")))) }
        route("GET", "follows") { list(state.follows[user.id].orEmpty(), ::follow) }
        route("DELETE", "follows/{}") { state.unfollow(user, id()); NoContent }
        // notifications
        route("GET", "notifications") {
            val items = state.notesOf(user)
            ok(obj("unread" to items.count { !it.read }, "items" to JsonArray(items.map {
                obj("id" to it.id, "kind" to it.kind, "title" to it.title, "body" to it.body, "created_at" to it.createdAt, "read" to it.read, "resolved" to it.resolved)
            })))
        }
        route("POST", "notifications/{}/read") { state.markRead(user, id()); NoContent }
        route("POST", "notifications/read-all") { state.notesOf(user).forEach { it.read = true }; NoContent }
        // quarantine
        route("GET", "quarantine") { ok(quarantine(user)) }
        route("POST", "quarantine/{}/keep") { state.settle(user, id(), remove = false); NoContent }
        route("POST", "quarantine/{}/remove") { state.settle(user, id(), remove = true); NoContent }
        route("POST", "quarantine/keep-reason") { ok(obj("kept" to state.settleReason(user, str("reason"), remove = false))) }
        route("POST", "quarantine/remove-reason") { ok(obj("removed" to state.settleReason(user, str("reason"), remove = true))) }
        // devices: requests (no token), admin approval, enrollment windows
        route("POST", "device-requests", open = true) {
            val r = synchronized(state) { state.requestDevice(str("username"), str("device_name")) }
            ok(obj("request_id" to r.id, "secret" to r.secret, "code" to r.code))
        }
        route("POST", "device-requests/{}/status", open = true) {
            val r = synchronized(state) { state.deviceStatus(id(), str("secret")) }
            ok(obj("state" to r.state, "token" to r.token?.takeIf { r.state == "approved" }, "username" to r.username))
        }
        route("GET", "admin/device-requests") { state.admin(bearer); list(state.pendingRequests()) { obj("id" to it.id, "username" to it.username, "device_name" to it.deviceName, "code" to it.code) } }
        route("POST", "admin/device-requests/{}/approve") { state.admin(bearer); state.decide(id(), true); NoContent }
        route("POST", "admin/device-requests/{}/deny") { state.admin(bearer); state.decide(id(), false); NoContent }
        val window = { w: Window -> obj("id" to w.id, "username" to w.username, "expires_at" to w.expiresAt) }
        route("GET", "admin/enrollment") { state.admin(bearer); list(state.openWindows(), window) }
        route("POST", "admin/enrollment") { state.admin(bearer); ok(window(state.openWindow(str("username"), opt("minutes")?.toIntOrNull() ?: 30))) }
        route("DELETE", "admin/enrollment/{}") { state.admin(bearer); state.closeWindow(id()); NoContent }
        // ops (admin): ping, keys, signed calls
        route("GET", "ops/ping") {
            state.admin(bearer)
            ex.responseHeaders["Date"] = listOf(DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.now().atZone(ZoneOffset.UTC)))
            NoContent
        }
        route("POST", "ops/keys") { state.admin(bearer); ok(opsKey(state.registerKey(str("public_key"), str("name")))) }
        route("GET", "ops/keys/status") { state.admin(bearer); ok(opsKey(state.keyStatus(query["public_key"] ?: throw HttpError(400, "public_key is required")))) }
        route("GET", "ops/keys") { state.admin(bearer); signed(this); list(state.opsKeys.values, ::opsKey) }
        route("POST", "ops/keys/{}/approve") { state.admin(bearer); signed(this); ok(opsKey(state.approveKey(id()))) }
        route("POST", "ops/chat") { state.admin(bearer); signed(this); ok(job(state.chat(user, str("message"), opt("session_id")))) }
        route("GET", "ops/jobs/{}") { state.admin(bearer); signed(this); ok(job(state.jobs[params[0]] ?: throw HttpError(404, "unknown job"))) }
    }

    // ---- seed: an admin and a member, three albums in the admin's library, one in the member's,
    // a catalogue with two artists not in any library, quarantined tracks, one notification.
    private fun seed() {
        val s = state
        val admin = s.addUser("owner", "Owner", true)
        val member = s.addUser("guest", "Guest", false)
        adminToken = s.newToken(admin); memberToken = s.newToken(member)
        admin.prefs["accent"] = "#7C5CFF"
        var id = 7000L
        fun artist(name: String) = CatArtist(++id, name).also { s.artists[it.id] = it }
        fun album(a: CatArtist, title: String, year: Int, genre: String, vararg songs: String) =
            CatAlbum(++id, a.id, title, year, genre).also { al ->
                s.albums[al.id] = al
                songs.forEachIndexed { i, t -> CatTrack(++id, al.id, i + 1, t, 4.0 + (id % 5)).also { s.catTracks[it.id] = it } }
            }
        val aster = artist("Northern Aster"); val pell = artist("Pell & Rook"); val ivy = artist("Ivy Calder")
        val marisol = artist("Marisol Vane"); val lanterns = artist("The Lanterns Club")
        val libraryAlbums = listOf(
            album(aster, "Field Lines", 2024, "Ambient", "Meridian", "Slow Static", "Field Lines"),
            album(aster, "Quiet Engines", 2022, "Ambient", "Turbine Song", "Lull"),
            album(pell, "Harbour Lights", 2023, "Folk", "Harbour Lights", "Rope and Tide", "Lamplighter"),
        )
        libraryAlbums.forEach { al -> s.albumTracks(al.id).forEach { s.addTrack(admin.id, it, "seed") } }
        s.albumTracks(album(ivy, "Paper Moons", 2021, "Pop", "Paper Moons", "Kite Weather").id).forEach { s.addTrack(member.id, it, "seed") }
        val tidewater = album(marisol, "Tidewater", 2025, "Jazz", "Undertow", "Salt Road", "Tidewater")
        album(marisol, "Low Orbit", 2020, "Jazz", "Apogee", "Perigee")
        album(lanterns, "Night Ferry", 2024, "Indie", "Night Ferry", "Deck Lights", "Crossing")
        s.addTrack(member.id, s.albumTracks(tidewater.id).first(), "seed")
        val demos = album(aster, "Field Lines (demos)", 2023, "Ambient", "Meridian (demo)", "Slow Static (demo)")
        s.albumTracks(demos.id).forEach { s.quarantine[s.addTrack(admin.id, it, "seed").id] = "duplicate" }
        s.quarantine[s.addTrack(admin.id, album(pell, "Live at the Quay", 2019, "Folk", "Harbour Lights (live)").let { s.albumTracks(it.id).first() }, "seed").id] = "low_bitrate"
        s.notify(admin.id, "app_update", "Version ${s.versionName} is ready", "Open to download and install the update.")
    }

    companion object {
        /** Starts the stand-in on 127.0.0.1:[port] (0 = any free port); requests and chat jobs advance every [stepMillis]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, stepMillis: Long = 1000): StandInServer {
            val pool = Executors.newCachedThreadPool { Thread(it, "stand-in-http").apply { isDaemon = true } }
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = StandInServer(http, pool)
            synchronized(server.state) { server.seed() }
            server.routes()
            http.executor = pool
            http.createContext("/") { server.handle(it) }
            http.start()
            server.ticker.scheduleAtFixedRate({ synchronized(server.state) { server.state.tick(); server.state.tickJobs() } },
                stepMillis, stepMillis, TimeUnit.MILLISECONDS)
            return server
        }
    }
}

/** Command line: `StandInServerKt [port] [stepMillis]`; prints the base URL and the seeded tokens, runs until killed. */
fun main(args: Array<String>) {
    val server = StandInServer.start(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1)?.toLong() ?: 1000)
    println("Alter stand-in server at ${server.baseUrl}")
    println("admin token (owner): ${server.adminToken}")
    println("member token (guest): ${server.memberToken}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
