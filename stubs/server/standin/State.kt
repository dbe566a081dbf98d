// Stand-in for the app's server (stubs/server; a test source root, not part of the app): its
// in-memory state and the rules it applies. StandInServer.kt maps HTTP requests onto these calls;
// every method runs under the server's one lock.
package standin

import java.security.KeyFactory
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.time.temporal.IsoFields
import java.util.Base64

/** An error the server answers with [status] and a JSON `detail`. */
class HttpError(val status: Int, message: String) : Exception(message)

fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.MILLIS)

class User(val id: Long, val username: String, val displayName: String?, val isAdmin: Boolean) {
    var activeLibrary = id // the owner id of the library this user sees
    val prefs = linkedMapOf<String, String>()
}

class Track(
    val id: Long, val ownerId: Long, val title: String, val artist: String, val albumArtist: String,
    val album: String?, val year: Int?, val trackNo: Int?, val genre: String?, val durationSec: Double,
    val catalogId: Long?, val origin: String,
) {
    var state = "neutral"
    val addedAt = now()
    var updatedAt = addedAt
    var deletedAt: Instant? = null
}

class Playlist(val id: Long, val userId: Long, val name: String) {
    val trackIds = mutableListOf<Long>()
    var lastPlayedAt: Instant? = null
}

class PlayEvent(val trackId: Long, val eventType: String, val counted: Boolean, val playedAt: String)
class Pick(val trackId: Long, val reason: String, val stretch: Boolean) { var listened = false }
class Discovery(val week: String, val playlistId: Long, val picks: List<Pick>)

class CatArtist(val id: Long, val name: String)
class CatAlbum(val id: Long, val artistId: Long, val title: String, val year: Int, val genre: String)
class CatTrack(val id: Long, val albumId: Long, val no: Int, val title: String, val durationSec: Double)

class Acquisition(
    val id: Long, val userId: Long, val libraryOwner: Long, val kind: String, val deezerId: Long,
    val artist: String, val title: String?, val album: String?, val coverUrl: String?, val tracks: List<CatTrack>,
) {
    var state = "queued"
    var progress = 0
    var detail: String? = null
    var songsDone = 0
}

class Follow(val deezerId: Long?, val name: String, val pictureUrl: String?)
class Note(val id: Long, val kind: String, val title: String, val body: String, val ref: Long? = null) {
    val createdAt = now()
    var read = false
    var resolved = false
}

class DeviceRequest(val id: Long, val username: String, val deviceName: String, val secret: String, val code: String) {
    val createdAt = now()
    var state = "pending"
    var token: String? = null
}

class Window(val id: Long, val username: String, val expiresAt: Instant)
class OpsKey(val id: Long, val name: String, val publicKey: String, val key: ECPublicKey, var status: String) {
    val createdAt = now()
}
class OpsJob(val id: String, val sessionId: String, val reply: String) { var status = "running" }

class State(private val push: (ownerId: Long, title: String, message: String, tags: List<String>) -> Unit) {
    private val random = SecureRandom()
    private var nextId = 100L
    private fun id() = nextId++
    fun secret(bytes: Int = 16) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    val users = linkedMapOf<Long, User>()
    val tokens = mutableMapOf<String, Long>()
    val readTokens = mutableMapOf<String, Long>()
    val tracks = linkedMapOf<Long, Track>()
    val playlists = linkedMapOf<Long, Playlist>()
    val plays = mutableMapOf<Long, MutableList<PlayEvent>>()
    private val seenEvents = mutableMapOf<Long, MutableSet<String>>()
    private val discoveries = mutableMapOf<Long, Discovery>()
    val artists = linkedMapOf<Long, CatArtist>()
    val albums = linkedMapOf<Long, CatAlbum>()
    val catTracks = linkedMapOf<Long, CatTrack>()
    val acquisitions = linkedMapOf<Long, Acquisition>()
    val follows = mutableMapOf<Long, MutableList<Follow>>()
    val notes = mutableMapOf<Long, MutableList<Note>>()
    val quarantine = linkedMapOf<Long, String>() // track id -> reason
    val deviceRequests = linkedMapOf<Long, DeviceRequest>()
    private val windows = linkedMapOf<Long, Window>()
    val opsKeys = linkedMapOf<Long, OpsKey>()
    private val nonces = mutableMapOf<String, Long>()
    val jobs = mutableMapOf<String, OpsJob>()
    private val sessions = mutableMapOf<String, Int>()
    val artworkKey = secret()
    val versionCode = 2
    val versionName = "1.1-standin"
    val apk = Media.apk(versionName, versionCode)

    // ---- users, sessions, preferences
    fun user(token: String?): User = tokens[token]?.let(users::get) ?: throw HttpError(401, "bad token")
    fun admin(token: String?): User = user(token).also { if (!it.isAdmin) throw HttpError(403, "admins only") }
    fun newToken(user: User): String = secret().also { tokens[it] = user.id }
    fun readToken(user: User): String =
        readTokens.entries.firstOrNull { it.value == user.id }?.key ?: secret().also { readTokens[it] = user.id }

    fun addUser(username: String, displayName: String?, admin: Boolean) =
        User(id(), username, displayName, admin).also { users[it.id] = it }

    fun chooseLibrary(user: User, ownerId: Long) {
        if (ownerId !in users) throw HttpError(404, "no such library")
        user.activeLibrary = ownerId
    }

    // ---- library
    fun library(user: User) = tracks.values.filter { it.ownerId == user.activeLibrary }
    fun liveTrack(id: Long) = tracks[id]?.takeIf { it.deletedAt == null } ?: throw HttpError(404, "no such track")

    /** Tracks changed at or after [since] (epoch millis or seconds, or ISO-8601), tombstones included. */
    fun changedSince(user: User, since: String): List<Track> {
        val t = since.toLongOrNull()?.let { if (it > 100_000_000_000L) Instant.ofEpochMilli(it) else Instant.ofEpochSecond(it) }
            ?: runCatching { Instant.parse(since) }.getOrNull()
            ?: runCatching { java.time.OffsetDateTime.parse(since.replace(' ', '+')).toInstant() }.getOrNull() // an unencoded '+'
            ?: throw HttpError(400, "updated_since: not a time")
        return library(user).filter { !it.updatedAt.isBefore(t) }
    }

    fun addTrack(owner: Long, cat: CatTrack, origin: String): Track {
        val album = albums.getValue(cat.albumId)
        val artist = artists.getValue(album.artistId).name
        return Track(id(), owner, cat.title, artist, artist, album.title, album.year, cat.no, album.genre,
            cat.durationSec, cat.id, origin).also { tracks[it.id] = it }
    }

    fun rate(id: Long, state: String): Track {
        if (state !in setOf("favorited", "disliked", "neutral")) throw HttpError(400, "state: favorited, disliked or neutral")
        val track = liveTrack(id)
        track.state = state
        track.updatedAt = now()
        push(track.ownerId, "Library updated", "${track.title} is now $state", listOf("library"))
        return track
    }

    private fun removeTrack(track: Track) {
        track.deletedAt = now()
        track.updatedAt = track.deletedAt!!
        quarantine.remove(track.id)
    }

    // ---- playlists and play events
    fun playlistsOf(user: User) = playlists.values.filter { it.userId == user.id }
    fun playlist(user: User, id: Long) = playlists[id]?.takeIf { it.userId == user.id } ?: throw HttpError(404, "no such playlist")
    fun createPlaylist(user: User, name: String): Playlist {
        if (name.isBlank()) throw HttpError(400, "name is empty")
        return Playlist(id(), user.id, name.trim()).also { playlists[it.id] = it }
    }
    fun deletePlaylist(user: User, id: Long) { playlists.remove(playlist(user, id).id) }
    fun playlistTracks(p: Playlist) = p.trackIds.mapNotNull { tracks[it]?.takeIf { t -> t.deletedAt == null } }
    fun addToPlaylist(user: User, id: Long, trackIds: List<Long>): Playlist {
        val p = playlist(user, id)
        trackIds.forEach { liveTrack(it) }
        p.trackIds += trackIds.distinct() - p.trackIds.toSet()   // a playlist holds a track once (removal is by id)
        return p
    }
    fun removeFromPlaylist(user: User, id: Long, trackId: Long) {
        if (!playlist(user, id).trackIds.removeAll { it == trackId }) throw HttpError(404, "track not in playlist")
    }

    /**
     * The rule for a counted play: the event is "complete", or at least 30 s or half the track
     * (whichever is less) was played. A client_event_id seen before is ignored; an unknown track
     * is not accepted. A play in a playlist's context makes it recent; a counted play of a
     * discovery pick marks the pick listened.
     */
    fun playEvents(user: User, events: List<Map<String, String?>>): Triple<Int, Int, Int> {
        var accepted = 0; var duplicates = 0; var counted = 0
        val seen = seenEvents.getOrPut(user.id) { mutableSetOf() }
        for (e in events) {
            val eventId = e["client_event_id"]
            if (eventId != null && !seen.add(eventId)) { duplicates++; continue }
            val track = e["track_id"]?.toLongOrNull()?.let(tracks::get) ?: continue
            val played = e["played_sec"]?.toDoubleOrNull() ?: 0.0
            val duration = e["track_duration"]?.toDoubleOrNull() ?: track.durationSec
            val type = e["event_type"] ?: "start"
            val isCounted = type == "complete" || played >= minOf(30.0, duration / 2)
            val playedAt = e["played_at"] ?: now().toString()
            plays.getOrPut(user.id) { mutableListOf() } += PlayEvent(track.id, type, isCounted, playedAt)
            accepted++
            if (isCounted) counted++
            if (e["context_type"] == "playlist") {
                e["context_id"]?.toLongOrNull()?.let(playlists::get)?.takeIf { it.userId == user.id }?.lastPlayedAt =
                    runCatching { Instant.parse(playedAt) }.getOrDefault(now())
            }
            if (isCounted) discoveries[user.id]?.picks?.filter { it.trackId == track.id }?.forEach { it.listened = true }
        }
        return Triple(accepted, duplicates, counted)
    }

    // ---- discovery
    /** This week's picks for [user], made once a week from the active library and kept in a playlist. */
    fun discovery(user: User): Discovery {
        val today = now().atZone(ZoneOffset.UTC)
        val week = "%d-W%02d".format(today.get(IsoFields.WEEK_BASED_YEAR), today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR))
        discoveries[user.id]?.takeIf { it.week == week && it.playlistId in playlists }?.let { return it }
        val played = plays[user.id].orEmpty().map { tracks[it.trackId]?.artist }.toSet()
        val favArtists = library(user).filter { it.state == "favorited" }.map { it.artist }.toSet()
        val picks = library(user).filter { it.deletedAt == null && it.state == "neutral" && it.id !in quarantine }
            .sortedBy { (it.id * 31 + week.hashCode()).mod(97) }.take(5).map {
                when {
                    it.artist in favArtists -> Pick(it.id, "Because you favorited ${it.artist}", false)
                    it.artist !in played -> Pick(it.id, "Something new: you haven't played ${it.artist} yet", true)
                    else -> Pick(it.id, "More from ${it.artist}, which you play", false)
                }
            }
        // one playlist under the name the app looks it up by, refilled each week
        val p = discoveries[user.id]?.playlistId?.let { playlists[it] }?.also { it.trackIds.clear() } ?: createPlaylist(user, "Discovery Weekly")
        p.trackIds += picks.map { it.trackId }
        return Discovery(week, p.id, picks).also { discoveries[user.id] = it }
    }

    // ---- catalogue ("Get") and acquisition requests
    /** "have" when the caller's library holds every track, "in_pool" when another library does, else "missing". */
    fun catState(user: User, cats: List<CatTrack>): String {
        val live = tracks.values.filter { it.deletedAt == null && it.catalogId != null }
        return when {
            cats.all { c -> live.any { it.catalogId == c.id && it.ownerId == user.activeLibrary } } -> "have"
            cats.all { c -> live.any { it.catalogId == c.id } } -> "in_pool"
            else -> "missing"
        }
    }
    fun albumTracks(albumId: Long) = catTracks.values.filter { it.albumId == albumId }
    fun artistAlbums(artistId: Long) = albums.values.filter { it.artistId == artistId }

    fun requestGet(user: User, kind: String, deezerId: Long, artist: String, title: String?, album: String?, cover: String?): Acquisition {
        val cats = when (kind) {
            "track" -> listOfNotNull(catTracks[deezerId])
            "album" -> albumTracks(deezerId)
            "artist" -> artistAlbums(deezerId).flatMap { albumTracks(it.id) }
            else -> throw HttpError(400, "kind: track, album or artist")
        }
        return Acquisition(id(), user.id, user.activeLibrary, kind, deezerId, artist, title, album, cover, cats)
            .also { acquisitions[it.id] = it }
    }

    fun cancelRequest(user: User, id: Long) {
        val a = acquisitions[id]?.takeIf { it.userId == user.id } ?: throw HttpError(404, "no such request")
        if (a.state in ACTIVE) a.state = "cancelled" else acquisitions.remove(id)
    }

    fun queuePosition(a: Acquisition) =
        if (a.state == "queued") acquisitions.values.filter { it.state == "queued" }.indexOf(a) + 1 else null

    /** One step of the import queue: the oldest active request moves on by one song or one state. */
    fun tick() {
        val a = acquisitions.values.firstOrNull { it.state in ACTIVE } ?: return
        when (a.state) {
            "queued" -> if (a.tracks.isEmpty()) {
                a.state = "failed"; a.detail = "Not in the catalogue"
            } else a.state = "downloading"
            "downloading" -> {
                a.songsDone++
                a.progress = a.songsDone * 80 / a.tracks.size
                if (a.songsDone == a.tracks.size) { a.state = "importing"; a.progress = 90 }
            }
            "importing" -> {
                val have = tracks.values.filter { it.ownerId == a.libraryOwner && it.deletedAt == null }.mapNotNull { it.catalogId }
                val added = a.tracks.filter { it.id !in have }.map { addTrack(a.libraryOwner, it, "request") }
                a.state = "done"; a.progress = 100
                val name = a.album ?: a.title ?: a.artist
                notify(a.userId, "acquisition", "Added $name", "${added.size} new tracks in your library", a.id)
                push(a.libraryOwner, "Library updated", "Added $name", listOf("library"))
            }
        }
    }

    fun follow(user: User, deezerId: Long?, name: String, picture: String?): Follow {
        val id = deezerId ?: artists.values.firstOrNull { it.name.equals(name, true) }?.id
        val list = follows.getOrPut(user.id) { mutableListOf() }
        list.removeAll { (id != null && it.deezerId == id) || it.name.equals(name, true) }
        return Follow(id, name, picture).also { list += it }
    }
    fun unfollow(user: User, id: Long) {
        if (follows[user.id]?.removeAll { it.deezerId == id } != true) throw HttpError(404, "not followed")
    }

    // ---- notifications
    fun notify(userId: Long, kind: String, title: String, body: String, ref: Long? = null) =
        Note(id(), kind, title, body, ref).also { notes.getOrPut(userId) { mutableListOf() } += it }
    fun notesOf(user: User) = notes[user.id].orEmpty().reversed()
    fun markRead(user: User, id: Long) {
        (notes[user.id]?.firstOrNull { it.id == id } ?: throw HttpError(404, "no such notification")).read = true
    }

    // ---- quarantine (of the caller's active library)
    fun quarantined(user: User) = quarantine.entries.mapNotNull { (id, reason) ->
        tracks[id]?.takeIf { it.ownerId == user.activeLibrary && it.deletedAt == null }?.let { it to reason }
    }
    fun settle(user: User, id: Long, remove: Boolean) {
        val (track, _) = quarantined(user).firstOrNull { it.first.id == id } ?: throw HttpError(404, "not quarantined")
        if (remove) removed(listOf(track)) else quarantine.remove(id)
    }
    fun settleReason(user: User, reason: String, remove: Boolean): Int {
        val matched = quarantined(user).filter { it.second == reason }.map { it.first }
        if (remove) removed(matched) else matched.forEach { quarantine.remove(it.id) }
        return matched.size
    }
    private fun removed(list: List<Track>) {
        list.forEach(::removeTrack)
        list.map { it.ownerId }.distinct().forEach { push(it, "Library updated", "${list.size} tracks removed", listOf("library")) }
    }

    // ---- devices: enrollment windows and requests
    fun openWindows() = windows.values.filter { it.expiresAt.isAfter(now()) }
    fun openWindow(username: String, minutes: Int): Window {
        if (username.isBlank() || minutes !in 1..1440) throw HttpError(400, "username and 1..1440 minutes")
        return Window(id(), username.trim(), now().plusSeconds(minutes * 60L)).also { windows[it.id] = it }
    }
    fun closeWindow(id: Long) { windows.remove(id) ?: throw HttpError(404, "no such window") }

    fun requestDevice(username: String, deviceName: String): DeviceRequest {
        if (openWindows().none { it.username.equals(username, true) }) throw HttpError(403, "setup is not open for $username")
        val code = "%06d".format(random.nextInt(1_000_000))
        val r = DeviceRequest(id(), username, deviceName, secret(), code).also { deviceRequests[it.id] = it }
        users.values.filter { it.isAdmin }.forEach { notify(it.id, "device_request", "New device for $username", "$deviceName asks to sign in, code $code", r.id) }
        return r
    }
    /** The request's state; a request left pending for 10 minutes expires. */
    fun deviceStatus(id: Long, secret: String): DeviceRequest {
        val r = deviceRequests[id] ?: throw HttpError(404, "no such request")
        if (r.secret != secret) throw HttpError(403, "wrong secret")
        if (r.state == "pending" && r.createdAt.plusSeconds(600).isBefore(now())) decide(r, "expired")
        return r
    }
    fun pendingRequests() = deviceRequests.values.filter { r -> r.state == "pending" && deviceStatus(r.id, r.secret).state == "pending" }
    fun decide(id: Long, approve: Boolean) {
        val r = deviceRequests[id]?.takeIf { it.state == "pending" } ?: throw HttpError(404, "no pending request $id")
        if (approve) {
            val user = users.values.firstOrNull { it.username.equals(r.username, true) } ?: addUser(r.username, null, false)
            r.token = newToken(user)
        }
        decide(r, if (approve) "approved" else "denied")
    }
    private fun decide(r: DeviceRequest, state: String) {
        r.state = state
        notes.values.flatten().filter { it.kind == "device_request" && it.ref == r.id }.forEach { it.resolved = true }
    }

    // ---- ops: keys, signed requests, chat jobs
    fun registerKey(publicKey: String, name: String): OpsKey {
        opsKeys.values.firstOrNull { it.publicKey == publicKey }?.let { return it }
        val key = runCatching {
            KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))) as ECPublicKey
        }.getOrNull()?.takeIf { it.params.curve.field.fieldSize == 256 } ?: throw HttpError(400, "public_key: base64 SPKI of a P-256 key")
        val status = if (opsKeys.isEmpty()) "active" else "pending"
        val added = OpsKey(id(), name, publicKey, key, status).also { opsKeys[it.id] = it }
        // A key asking for access is pushed to the admins: the app reloads its key requests on an "ops" push.
        if (status == "pending") users.values.filter { it.isAdmin }.map { it.activeLibrary }.distinct()
            .forEach { push(it, "Ops key request", "$name asks for access", listOf("ops")) }
        return added
    }
    fun keyStatus(publicKey: String) = opsKeys.values.firstOrNull { it.publicKey == publicKey } ?: throw HttpError(404, "unknown key")
    fun approveKey(id: Long) = (opsKeys[id] ?: throw HttpError(404, "unknown key")).also { it.status = "active" }

    /** Checks X-Ops-* over `v1|METHOD|path|ts|nonce|sha256hex(body)`: an active key, 240 s skew, fresh nonce. */
    fun verifySigned(method: String, path: String, body: ByteArray, header: (String) -> String?) {
        val key = header("X-Ops-Key")?.toLongOrNull()?.let(opsKeys::get) ?: throw HttpError(401, "unsigned or unknown key")
        if (key.status != "active") throw HttpError(401, "key not active")
        val ts = header("X-Ops-Ts")?.toLongOrNull() ?: throw HttpError(401, "no timestamp")
        val nowSec = now().epochSecond
        if (kotlin.math.abs(nowSec - ts) > 240) throw HttpError(401, "clock skew over 240 s")
        val nonce = header("X-Ops-Nonce") ?: throw HttpError(401, "no nonce")
        val sig = runCatching { Base64.getDecoder().decode(header("X-Ops-Sig")) }.getOrNull() ?: throw HttpError(401, "no signature")
        val canonical = "v1|$method|$path|$ts|$nonce|${Media.sha256Hex(body)}"
        val ok = runCatching {
            java.security.Signature.getInstance("SHA256withECDSA").run {
                initVerify(key.key); update(canonical.toByteArray()); verify(sig)
            }
        }.getOrDefault(false)
        if (!ok) throw HttpError(401, "bad signature")
        nonces.entries.removeIf { it.value < nowSec - 480 }
        if (nonces.putIfAbsent(nonce, nowSec) != null) throw HttpError(401, "nonce used before")
    }

    /** Starts a chat job; its reply (made on the next tick) describes the message and the server, nothing more. */
    fun chat(user: User, message: String, sessionId: String?): OpsJob {
        val session = sessionId ?: secret(8)
        val n = (sessions[session] ?: 0) + 1
        sessions[session] = n
        val active = acquisitions.values.count { it.state in ACTIVE }
        val reply = "Stand-in server, no assistant behind it. Message $n of session $session: " +
            "${message.split(Regex("\\s+")).count { it.isNotEmpty() }} words. Library of ${user.username}: " +
            "${library(user).count { it.deletedAt == null }} tracks, $active imports running, ${quarantined(user).size} in quarantine."
        return OpsJob(secret(8), session, reply).also { jobs[it.id] = it }
    }
    fun tickJobs() = jobs.values.filter { it.status == "running" }.forEach { it.status = "done" }

    companion object { val ACTIVE = setOf("queued", "downloading", "importing") }
}
