/*
 * Exercises the app's AlterApi end to end against a StandInServer: a Retrofit client is built over
 * an OkHttpClient whose single interceptor adds the bearer token and, once an ops key id is set,
 * ECDSA-signs /ops/ calls. Tests change the mutable `token` and `opsKeyId` fields between calls,
 * and the interceptor reads them on every request, so each change applies from the next call on.
 * Raw OkHttp calls through `get` share that interceptor and cover the streaming, artwork and APK
 * endpoints. Asynchronous server work (catalog requests, ops jobs) is awaited by polling with
 * `until`, and the push test reads the event stream on its own thread.
 */
package com.welrolia.music.data.remote

import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import standin.StandInServer

/** The app's AlterApi, built as Network.kt builds it, against the stand-in server (stubs/server). */
// Under Robolectric like the other tests: OkHttp and the JDK's crypto run outside the sandbox in a
// plain JUnit test broke the Robolectric tests after it in the same JVM (conscrypt's Platform init).
@RunWith(RobolectricTestRunner::class)
class AlterApiStandInTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh server that
     * `stop` shuts down afterwards.
     */
    private val server = StandInServer.start(0, stepMillis = 20)
    /**
     * Starts as the admin token. Setting it to null sends no Authorization header at all, and
     * setting it to "wrong" sends a bad one.
     */
    private var token: String? = server.adminToken
    /**
     * JDK P-256 key pair. Its public half is registered in opsKeysSignedChatAndJobs, and its
     * private half signs every later /ops/ call.
     */
    private val opsKey = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
    /**
     * Stays null until a test registers the key. Until then no request is signed.
     */
    private var opsKeyId: Long? = null

    // Bearer header as AuthInterceptor adds it; X-Ops-* as OpsSigningInterceptor signs (a JDK key here).
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        var req = chain.request()
        // The header is set with `header`, so it replaces any Authorization header already on the
        // request instead of adding a second one.
        token?.let { req = req.newBuilder().header("Authorization", "Bearer $it").build() }
        val path = req.url.encodedPath
        val keyId = opsKeyId
        // Every /ops/ path is signed except ping, key status and key registration (POST
        // /ops/keys), which must work before a key exists. For example, GET /ops/keys is signed
        // but POST /ops/keys is not.
        if (keyId != null && path.startsWith("/ops/") && path != "/ops/ping" && path != "/ops/keys/status" && !(path == "/ops/keys" && req.method == "POST")) {
            // The body is copied into a buffer only so it can be hashed. A request with no body,
            // such as a GET, hashes an empty byte array.
            val body = Buffer().also { req.body?.writeTo(it) }.readByteArray()
            // Whole seconds since the epoch, sent as a decimal string.
            val ts = (System.currentTimeMillis() / 1000).toString()
            // A random UUID with its dashes removed gives 32 hex characters, so no two signed
            // requests share a nonce.
            val nonce = UUID.randomUUID().toString().replace("-", "")
            val sig = Signature.getInstance("SHA256withECDSA").run {
                // Canonical string, e.g. "v1|POST|/ops/chat|<ts>|<nonce>|<hex sha256 of body>".
                // The path is the encoded path without the query, and the headers below must carry
                // the same ts and nonce.
                initSign(opsKey.private); update("v1|${req.method}|$path|$ts|$nonce|${hex(sha256(body))}".toByteArray()); sign()
            }
            // The signature travels as standard Base64 next to the key id the server assigned at
            // registration.
            req = req.newBuilder().header("X-Ops-Key", keyId.toString()).header("X-Ops-Ts", ts).header("X-Ops-Nonce", nonce)
                .header("X-Ops-Sig", Base64.getEncoder().encodeToString(sig)).build()
        }
        // Sends the request, rewritten or not. Nothing here retries or inspects the response.
        chain.proceed(req)
    }.readTimeout(10, TimeUnit.SECONDS).build()

    /**
     * `ignoreUnknownKeys` lets responses carry fields the DTOs lack. `explicitNulls = false`
     * leaves null properties out of request bodies.
     */
    private val api = Retrofit.Builder().baseUrl(server.baseUrl).client(http)
        .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
        .build().create(AlterApi::class.java)

    /**
     * Runs after each test, whether or not it passed.
     */
    @After fun stop() = server.stop()

    private fun sha256(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b)
    /**
     * Lowercase two-digit hex per byte, so a 32-byte SHA-256 becomes 64 characters. It matches the
     * form the server's sha256 and the ops canonical string use.
     */
    private fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }
    /**
     * Goes through `http`, so it carries the current token and any ops signature. It returns the
     * response even on 4xx, which lets tests read `.code`.
     */
    private fun get(url: String) = http.newCall(Request.Builder().url(url).build()).execute()
    /**
     * Maps a normal return to 200 and an HttpException to its status code. Any other exception
     * still propagates, and a 204 would also report 200.
     */
    private suspend fun status(block: suspend () -> Unit) = try { block(); 200 } catch (e: HttpException) { e.code() }
    /**
     * Polls up to 200 times, 20 ms apart (about 4 s plus read time), and returns the first value
     * `done` accepts. Otherwise it fails with "timed out".
     */
    private suspend fun <T> until(read: suspend () -> T, done: (T) -> Boolean): T {
        repeat(200) { read().let { if (done(it)) return it }; delay(20) }
        error("timed out")
    }

    @Test fun signInLibrariesAndPreferences() = runBlocking {
        val me = api.verify()
        assertTrue(me.isAdmin)
        // The admin's own library is the active one, so the first inactive entry belongs to
        // another member.
        val member = api.libraries().first { !it.active }
        // After the switch, exactly one library is active, and it is the chosen member's.
        assertEquals(listOf(member.userId), api.chooseLibrary(member.userId).filter { it.active }.map { it.userId })
        assertTrue(api.verify().isShared)
        api.setPreferences(PreferencesDto(mapOf("accent" to "#112233")))
        assertEquals("#112233", api.preferences().preferences["accent"])
        assertEquals("#112233", api.libraries().first { it.userId == me.id }.accent)
        // The interceptor reads `token` on each call, so the next verify goes out with the bad
        // bearer token and gets 401.
        token = "wrong"
        assertEquals(401, status { api.verify() })
    }

    @Test fun libraryRatingMediaAndUpdate() = runBlocking {
        Thread.sleep(5) // past the seed's timestamps
        // Epoch milliseconds as a string. `library(since)` then returns only changes made after
        // this point.
        val since = System.currentTimeMillis().toString()
        val track = api.tracks().first()
        assertEquals("favorited", api.rate(track.id, RateRequest("favorited")).state)
        // The feed after `since` holds exactly the one rating made in this test.
        assertEquals(listOf(track.id to "favorited"), api.library(since).map { it.id to it.state })
        // A state outside the accepted set is rejected with 400.
        assertEquals(400, status { api.rate(track.id, RateRequest("loved")) })

        val base = server.baseUrl
        val full = get("${base}track/${track.id}/stream?quality=original").body!!.bytes()
        val tail = get("${base}track/${track.id}/stream?quality=low&start=1").body!!.bytes()
        assertEquals("RIFF", String(full, 0, 4))
        // The body is 44 bytes plus 8000 per second after the start offset. For a 5-second track
        // with start=1 that is 44 + 4 × 8000 = 32044.
        assertEquals(44 + ((track.durationSec - 1) * 8000).toInt(), tail.size)
        // The download at original quality must be byte-for-byte the same length as the original
        // stream.
        assertEquals(full.size, get("${base}track/${track.id}/download?quality=original").body!!.bytes().size)

        val key = api.artworkKey().key
        // The artwork signature is the lowercase hex HMAC-SHA256 of the decimal track id, keyed
        // with the key string's bytes.
        val sig = hex(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }.doFinal("${track.id}".toByteArray()))
        token = null // artwork goes without a bearer token
        // Bytes 1–3 of a PNG file's signature read "PNG".
        assertEquals("PNG", String(get("${base}artwork/${track.id}?sig=$sig").body!!.bytes(), 1, 3))
        // Reversing the hex keeps its length and character set, so a 403 shows the server checks
        // the value and not merely the format.
        assertEquals(403, get("${base}artwork/${track.id}?sig=${sig.reversed()}").code)
        // Still with no token, the APK endpoint refuses with 401, unlike artwork.
        assertEquals(401, get("${base}app/latest.apk").code)
        token = server.adminToken
        // The server-reported sha256 must equal the lowercase hex digest of the bytes actually
        // served.
        assertEquals(api.appVersion().sha256, hex(sha256(get("${base}app/latest.apk").body!!.bytes())))
    }

    @Test fun pushStreamsLibraryChanges() = runBlocking {
        val push = api.pushConfig()
        val lines = LinkedBlockingQueue<String>()
        val reader = Thread {
            // The URL is `<baseUrl>/<topics joined by commas>/json`, sent with the push read token
            // on a fresh OkHttpClient, so neither the app token nor ops signing is added.
            val req = Request.Builder().url("${push.baseUrl}/${push.topics.joinToString(",")}/json").header("Authorization", "Bearer ${push.readToken}").build()
            // Queues each line until end of stream. `runCatching` swallows the failure when the
            // connection drops or the thread is stopped.
            runCatching { OkHttpClient().newCall(req).execute().body!!.source().let { while (true) lines += it.readUtf8Line() ?: break } }
        }.apply { isDaemon = true; start() }
        // `poll` returns null after 5 s, and `!!` turns that into a test failure. The first line
        // must be the stream's open event.
        assertTrue(lines.poll(5, TimeUnit.SECONDS)!!.contains("\"event\":\"open\""))
        // Any rating change is enough to publish a message on the library topic.
        api.rate(api.tracks().last().id, RateRequest("disliked"))
        // Parsing proves the line is valid JSON. `toString` re-serializes it compactly, so the
        // `contains` checks below can assume no spaces.
        val message = Json.parseToJsonElement(lines.poll(5, TimeUnit.SECONDS)!!).toString()
        assertTrue(message, message.contains("\"event\":\"message\"") && message.contains("\"tags\":[\"library\"]"))
        // The thread is a daemon, so a reader still blocked on the socket does not keep the JVM
        // alive.
        reader.interrupt()
    }

    @Test fun playlistsPlayEventsAndDiscovery() = runBlocking {
        val ids = api.tracks().map { it.id }
        val list = api.createPlaylist(CreatePlaylistRequest("Road"))
        // The add call returns one entry per added track, 3 here.
        assertEquals(3, api.addToPlaylist(list.id, AddTracksRequest(ids.take(3))).size)
        api.removeFromPlaylist(list.id, ids[1])
        // Removing the middle track keeps the other two in their original order.
        assertEquals(listOf(ids[0], ids[2]), api.playlistTracks(list.id).map { it.trackId })
        // The track is already gone, so a second removal reports 404.
        assertEquals(404, status { api.removeFromPlaylist(list.id, ids[1]) })

        val pick = api.discoveryCurrent().picks.first()
        // Every event shares the same playlist context and playedAt string. Only the track id,
        // type, seconds and event id vary.
        fun event(id: Long, type: String, sec: Double, eventId: String) =
            PlayEventDto(id, type, sec, null, "playlist", "${list.id}", "2026-01-02T03:04:05Z", eventId)
        // The third event reuses event id "a", so it is dropped as a duplicate. That leaves 2
        // accepted and 1 ignored, and only the completed discovery pick counts as a play.
        val result = api.playEvents(PlayEventBatch(listOf(event(pick.trackId, "complete", 5.0, "a"), event(ids[2], "skip", 1.0, "b"), event(ids[0], "complete", 9.0, "a"))))
        assertEquals(PlayEventResult(accepted = 2, duplicatesIgnored = 1, countedPlays = 1), result)
        // The playlist's lastPlayedAt is the playedAt string sent with the events.
        assertEquals("2026-01-02T03:04:05Z", api.recentPlaylists().single().lastPlayedAt)
        // The skip appears first in this list and is not counted. The completed pick is counted.
        assertEquals(listOf(false, true), api.recentPlays(limit = 5).map { it.isCountedPlay })
        // A completed play of a discovery pick marks it as listened.
        assertTrue(api.discoveryCurrent().picks.first { it.trackId == pick.trackId }.listened)
        val discoveryList = api.playlists().first { it.name.startsWith("Discovery") }
        // The discovery playlist holds the current picks' tracks in the same order.
        assertEquals(api.discoveryCurrent().picks.map { it.trackId }, api.playlistTracks(discoveryList.id).map { it.trackId })
        api.deletePlaylist(list.id)
        // After deletion, reading the playlist reports 404.
        assertEquals(404, status { api.playlistTracks(list.id) })
    }

    @Test fun catalogRequestImportsTracksAndFollows() = runBlocking {
        val found = api.catalogSearch("tidewater")
        val album = found.albums.single()
        assertEquals("missing", album.state)
        assertEquals("in_pool", api.catalogAlbum(album.deezerId).first().state) // one song is in the member's library
        // The artist call returns its albums in this order.
        assertEquals(listOf("Tidewater", "Low Orbit"), api.catalogArtist(0, album.artist).map { it.album })
        val before = api.tracks().size
        // The request starts in state "queued". The server completes it later, so the test polls
        // below.
        val req = api.catalogGet(GetRequestBody("album", album.deezerId, album.artist, null, album.album, null))
        assertEquals("queued", req.state)
        // Polls until the single request reaches "done", for up to about 4 s.
        val done = until({ api.catalogRequests().single() }) { it.state == "done" }
        assertTrue(done.songs.all { it.done })
        // The album adds exactly three tracks to the library.
        assertEquals(before + 3, api.tracks().size)
        // After the import, the same search reports the album as "have" instead of "missing".
        assertEquals("have", api.catalogSearch("tidewater").albums.single().state)
        // The newest notification is the acquisition one, listed first.
        assertEquals("acquisition", api.notifications().items.first().kind)

        // A track id the catalog cannot provide. Its request ends in "failed".
        val other = api.catalogGet(GetRequestBody("track", 424242, "Nobody", "Nothing"))
        // New requests are appended, so the failing one is last.
        assertEquals("failed", until({ api.catalogRequests().last() }) { it.state == "failed" }.state)
        api.cancelRequest(other.id)
        // Cancelling removes the failed request, leaving only the completed album request.
        assertEquals(listOf(req.id), api.catalogRequests().map { it.id })

        // Following by name alone comes back with a resolved deezerId.
        assertNotNull(api.follow(FollowDto(name = "marisol vane")).deezerId)
        // Unfollowing by that id leaves the follow list empty.
        api.unfollow(api.follows().single().deezerId!!)
        assertTrue(api.follows().isEmpty())
    }

    @Test fun notificationsAndQuarantine() = runBlocking {
        val unread = api.notifications()
        api.markNotificationRead(unread.items.first().id)
        // Marking one item drops the unread count by exactly one, so the first item must have been
        // unread.
        assertEquals(unread.unread - 1, api.notifications().unread)
        api.markAllNotificationsRead()
        assertEquals(0, api.notifications().unread)

        // Taken before any removal, so the library feed below includes the deletion.
        val since = System.currentTimeMillis().toString()
        val q = api.quarantine()
        // The seeded quarantine holds two duplicates and one low-bitrate track.
        assertEquals(mapOf("duplicate" to 2, "low_bitrate" to 1), q.byReason)
        // Keeping one duplicate excludes it from the reason-wide removal below, so only one track
        // is removed.
        api.keepQuarantined(q.items.first { it.reason == "duplicate" }.trackId)
        assertEquals(mapOf("removed" to 1), api.removeQuarantineReason(RemoveReasonDto("duplicate")))
        // The removed duplicate is the other one, last among the duplicates in the earlier
        // listing.
        val removed = q.items.last { it.reason == "duplicate" }.trackId
        assertFalse(api.tracks().any { it.id == removed })
        // The removal shows in the change feed as an entry with `deletedAt` set, while the track
        // list drops it.
        assertNotNull(api.library(since).single { it.id == removed }.deletedAt)
        // Keeping by reason clears the low-bitrate item, which leaves the quarantine empty.
        assertEquals(mapOf("kept" to 1), api.keepQuarantineReason(RemoveReasonDto("low_bitrate")))
        assertTrue(api.quarantine().items.isEmpty())
    }

    @Test fun deviceEnrollmentAndApproval() = runBlocking {
        token = null
        // With no enrollment window open, an anonymous device request is refused with 403.
        assertEquals(403, status { api.requestDevice(DeviceRequestIn("guest", "Pixel")) })
        token = server.adminToken
        val window = api.openEnrollment(OpenWindowIn("guest", 5))
        token = null
        // Made without a token. The response carries the request id, a secret and a code shown to
        // the admin.
        val out = api.requestDevice(DeviceRequestIn("guest", "Pixel"))
        assertEquals("pending", api.requestStatus(out.requestId, RequestStatusIn(out.secret)).state)
        // Status can only be read with the secret the request returned.
        assertEquals(403, status { api.requestStatus(out.requestId, RequestStatusIn("guess")) })
        token = server.adminToken
        // The admin sees the pending request under the same code the device received.
        assertEquals(listOf(out.code), api.pendingRequests().map { it.code })
        api.approveRequest(out.requestId)
        // Approving resolves the matching device_request notification.
        assertTrue(api.notifications().items.first { it.kind == "device_request" }.resolved)
        api.closeEnrollment(window.id)
        assertTrue(api.enrollmentWindows().isEmpty())
        // Status stays readable with the secret after the window closes, and once approved it
        // carries a token.
        val approved = api.requestStatus(out.requestId, RequestStatusIn(out.secret))
        token = approved.token
        assertEquals("guest", api.verify().username)
        // The guest token is not an admin, so the admin-only list answers 403.
        assertEquals(403, status { api.pendingRequests() })
    }

    @Test fun opsKeysSignedChatAndJobs() = runBlocking {
        // Ping is unsigned and answers with a Date header.
        assertNotNull(get("${server.baseUrl}ops/ping").header("Date"))
        // `encoded` on a JDK EC public key is its X.509 SubjectPublicKeyInfo, sent as Base64.
        val publicKey = Base64.getEncoder().encodeToString(opsKey.public.encoded)
        val key = api.opsRegisterKey(OpsKeyRegisterIn(publicKey, "test phone"))
        assertEquals("active", key.status) // the first key
        // The status lookup is unsigned and finds the same key id from the public key.
        assertEquals(key.keyId, api.opsKeyStatus(publicKey).keyId)
        assertEquals(401, status { api.opsKeys() }) // unsigned
        // From here on, the interceptor signs every /ops/ call except the excluded paths.
        opsKeyId = key.keyId
        val second = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        // Registration stays unsigned even now. With an active key already present, a new key
        // starts as "pending".
        val pending = api.opsRegisterKey(OpsKeyRegisterIn(Base64.getEncoder().encodeToString(second.public.encoded), "tablet"))
        assertEquals("pending", pending.status)
        // The approval call is signed with the first key, and it activates the second.
        assertEquals("active", api.opsApproveKey(pending.keyId).status)
        val started = api.opsChat(OpsChatIn("how big is the library"))
        assertEquals("running", started.status)
        // Polls the job until it leaves "running", for up to about 4 s.
        val job = until({ api.opsJob(started.jobId) }) { it.status != "running" }
        assertTrue(job.result!!, job.status == "done" && job.result!!.contains("5 words"))
        // Passing the previous session id keeps the chat in that session.
        assertEquals(job.sessionId, api.opsChat(OpsChatIn("again", job.sessionId)).sessionId)
        assertEquals(404, status { api.opsJob("unknown") })
        // After the approval, no registered key remains in a non-active state.
        assertNull(api.opsKeys().firstOrNull { it.status != "active" })
    }
}
