/*
 * Drives LibraryRepository against a StandInServer over HTTP, one area of the library per test.
 * JUnit builds a new instance for each test, so each test gets its own server, and the @After hook
 * stops it. Each test body runs through signedIn, which signs in with the server's admin token,
 * empties the local library and then runs the block with the repository as receiver. Syncing,
 * queued ratings and plays, playlists, downloads, catalogue requests, follows, notifications,
 * quarantine, device enrollment, library switching, accent colours, update downloads, pushes,
 * artwork and the ops chat are covered in turn.
 */
package com.welrolia.music.data

import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.welrolia.music.data.remote.FollowDto
import com.welrolia.music.data.remote.GetRequestBody
import com.welrolia.music.data.remote.TestAndroidKeyStore
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** LibraryRepository.get(context), signed in to the stand-in server (stubs/server), family by family. */
@RunWith(RobolectricTestRunner::class)
class LibraryRepositoryTest {
    private val server = StandInServer.start(0, stepMillis = 50)
    /**
     * Local state is not reset here; signedIn clears the local library so that tracks an earlier
     * test synced do not leak into the next one.
     */
    private val repo = LibraryRepository.get(ApplicationProvider.getApplicationContext())

    /**
     * syncWithServerDownFails stops the server itself, so in that test this call runs a second
     * time on an already stopped server.
     */
    @After
    fun stop() = server.stop()

    /**
     * The block runs on Dispatchers.IO so network and database calls stay off the test thread.
     * signIn returns the account name, which is "owner" for the admin token and "guest" for an
     * approved device token.
     */
    private fun signedIn(block: suspend LibraryRepository.() -> Unit) = runBlocking(Dispatchers.IO) {
        assertEquals("owner", repo.signIn(server.adminToken, server.baseUrl))
        repo.clearLocalLibrary()
        repo.block()
    }

    /**
     * check runs once before any delay, so a condition that already holds returns at once.
     * Otherwise it is polled every 50 ms, and the assertion fails with the given message once 30
     * seconds have passed.
     */
    private suspend fun until(what: String, check: suspend () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            delay(50)
        }
    }

    /**
     * Any exception from signing in with a refused token is accepted, but no token may be left
     * stored afterwards.
     */
    @Test
    fun signInAndOut() = signedIn {
        assertEquals(server.adminToken, settings.currentToken())
        assertTrue(settings.isAdmin.first())
        signOut()
        assertNull(settings.currentToken())
        try {
            signIn("not-a-token", server.baseUrl)
            fail("a refused token signs in")
        } catch (e: Exception) {
            assertNull(settings.currentToken())
        }
    }

    /**
     * The first sync adds every server track, and its added count must equal the local row count.
     * A second sync adds nothing because only changes after the stored watermark are fetched.
     */
    @Test
    fun syncFirstDeltaAndTombstone() = signedIn {
        val first = sync()
        assertTrue(first.error, first.ok)
        val tracks = allTracks()
        assertEquals(first.added, tracks.size)
        assertTrue(tracks.isNotEmpty())
        assertEquals(0, sync().added)                       // delta: nothing changed since the watermark

        // Removing a quarantined track makes the server report it as deleted, so the next sync
        // counts one removal and drops the local row.
        val gone = quarantine().items.first().trackId      // removing a quarantined track tombstones it
        removeQuarantined(gone)
        val delta = sync()
        assertEquals(1, delta.removed)
        assertNull(track(gone))
        assertEquals(tracks.size - 1, allTracks().size)
    }

    /**
     * With the server down, sync reports the failure in its result (ok false, error set) instead
     * of throwing.
     */
    @Test
    fun syncWithServerDownFails() = signedIn {
        server.stop()
        val result = sync()
        assertFalse(result.ok)
        assertNotNull(result.error)
    }

    /**
     * A rating is applied to the local row at once but only queued for the server. The finished
     * play and the playback report are queued too, so the server lists no recent plays until a
     * sync flushes one rating and two plays.
     */
    @Test
    fun ratingsAndPlaysReachTheServerOnTheNextSync() = signedIn {
        sync()
        val t = allTracks().first()
        rate(t.id, "favorited")
        assertEquals("favorited", track(t.id)!!.state)     // applied locally at once
        recordPlay(t.id, "end", t.durationSec, t.durationSec, "album-1", "album")
        reportPlayback(t.id, "start", 0.0, "queue", "s1")
        assertTrue(recentPlays(10).isEmpty())

        val result = sync()
        assertEquals(1, result.ratingsFlushed)
        assertEquals(2, result.playsFlushed)
        // The server lists the plays in the reverse of the order they were queued: the report made
        // second comes first.
        assertEquals(listOf("start", "end"), recentPlays(10).map { it.eventType })
        assertEquals(0, sync().ratingsFlushed)              // the queue is empty after a flush
        // Wiping local data and syncing again brings the rating back, so it was stored on the
        // server and not only locally.
        clearLocalLibrary(); sync()
        assertEquals("favorited", track(t.id)!!.state)      // the server kept the rating
    }

    @Test
    fun playlists() = signedIn {
        sync()
        val ids = allTracks().take(2).map { it.id }
        val pl = createPlaylist("Road")!!
        // addToPlaylist answers with the playlist's entries in the order the ids were given.
        assertEquals(ids, addToPlaylist(pl.id, ids).map { it.trackId })
        assertEquals(ids, playlistTracks(pl.id).map { it.trackId })
        assertTrue(playlists().any { it.id == pl.id && it.trackCount == 2 })
        deletePlaylist(pl.id)
        assertTrue(playlists().none { it.id == pl.id })
    }

    /**
     * downloadTrack only fetches the file. The track counts as downloaded once markDownload
     * records it as done with its path and size; only then do localFile and localFiles return it.
     */
    @Test
    fun downloadsToFilesAndLocalFileLookup() = signedIn {
        sync()
        val (a, b) = allTracks().take(2).map { it.id }
        queueForDownload(listOf(a, b))
        assertEquals(listOf(a, b), pendingDownloads().map { it.trackId })
        val file = downloadTrack(a)!!
        markDownload(a, "done", file.absolutePath, file.length())
        assertEquals(1, observeDownloadedCount().first())
        assertEquals(file, localFile(a))
        assertNull(localFile(b))
        assertEquals(mapOf(a to file), localFiles(listOf(a, b)))
        // The stream URL carries the quality in lower case and the start offset in seconds, for
        // example quality=low&start=90.5.
        assertTrue(streamUrl(a, Quality.LOW, 90.5).endsWith("/track/$a/stream?quality=low&start=90.5"))

        // refreshDownloads notices that the recorded file is gone and puts the track back into the
        // pending queue, keeping the queue order a, b.
        file.delete()                                      // a lost file puts the track back in the queue
        refreshDownloads()
        assertNull(localFile(a))
        assertEquals(listOf(a, b), pendingDownloads().map { it.trackId })
        removeDownloads(listOf(a, b))
        assertTrue(pendingDownloads().isEmpty())
    }

    /**
     * A catalogue request for an album is listed at once and finishes on the server in its own
     * time. until waits for the "done" state, and only after that does a sync bring the album's
     * three tracks into the library.
     */
    @Test
    fun catalogRequestLifecycle() = signedIn {
        val album = catalogSearch("Night Ferry").albums.single()
        assertEquals(3, catalogAlbum(album.deezerId).size)
        val request = catalogGet(GetRequestBody("album", album.deezerId, album.artist, album = album.album))!!
        assertTrue(catalogRequests().any { it.id == request.id })
        until("the request is done") { catalogRequests().first { it.id == request.id }.state == "done" }
        sync()
        assertEquals(3, allTracks().count { it.album == "Night Ferry" })

        val other = catalogSearch("Low Orbit").albums.single()
        val cancelled = catalogGet(GetRequestBody("album", other.deezerId, other.artist, album = other.album))!!
        // Cancelling a request changes its listed state to "cancelled" rather than removing it
        // from the list.
        cancelRequest(cancelled.id)
        assertEquals("cancelled", catalogRequests().single { it.id == cancelled.id }.state)
        assertNull(catalogGet(GetRequestBody("playlist", 1, "x")))  // refused kind: null, not a throw
    }

    /**
     * Follows are removed by the same numeric id they were added with.
     */
    @Test
    fun followsNotificationsAndQuarantine() = signedIn {
        follow(FollowDto(7001, "Northern Aster"))
        assertEquals(listOf("Northern Aster"), follows().map { it.name })
        unfollow(7001)
        assertTrue(follows().isEmpty())

        // The server starts with unread notifications. Marking one read and then all read brings
        // the unread count to zero.
        val notes = notifications()
        assertTrue(notes.unread > 0)
        markNotificationRead(notes.items.first().id)
        markAllNotificationsRead()
        assertEquals(0, notifications().unread)

        val q = quarantine()
        // Quarantined tracks are counted per reason. Keeping one track, then keeping every track
        // under a whole reason, empties the list.
        assertEquals(mapOf("duplicate" to 2, "low_bitrate" to 1), q.byReason)
        keepQuarantined(q.items.first { it.reason == "low_bitrate" }.trackId)
        keepQuarantineReason("duplicate")
        assertTrue(quarantine().items.isEmpty())
    }

    /**
     * The server refuses a device request with HTTP 403 while no enrollment window is open. Once a
     * window for "guest" is open, the request is pending and its code is listed for approval.
     */
    @Test
    fun deviceRequestAndApproval() = signedIn {
        try {
            requestDevice("guest", "Tablet"); fail("setup is not open")
        } catch (e: retrofit2.HttpException) {
            assertEquals(403, e.code())
        }
        val window = openEnrollment("guest", 5)
        assertEquals(listOf(window.id), enrollmentWindows().map { it.id })
        val req = requestDevice("guest", "Tablet")
        assertEquals("pending", requestStatus(req.requestId, req.secret).state)
        assertEquals(listOf(req.code), pendingRequests().map { it.code })
        approveRequest(req.requestId)
        // Closing the window after approval does not undo the approval: the status still reads
        // approved and carries a token.
        closeEnrollment(window.id)
        val status = requestStatus(req.requestId, req.secret)
        assertEquals("approved", status.state)
        assertEquals("guest", signIn(status.token!!, settings.currentBaseUrl()))
        // Signing in with the device token gives a guest session, which is not an admin session.
        assertFalse(settings.isAdmin.first())
    }

    @Test
    fun librarySwitch() = signedIn {
        // The server offers one active library and exactly one inactive library. chooseLibrary
        // answers with the updated list, in which the chosen library is now the active one.
        val choices = libraries()
        val guest = choices.single { !it.active }
        assertEquals(guest.userId, chooseLibrary(guest.userId).single { it.active }.userId)
        // The old tracks are cleared before syncing, so the two albums checked here come only from
        // the newly chosen library.
        clearLocalLibrary()
        sync()
        assertEquals(setOf("Paper Moons", "Tidewater"), allTracks().map { it.album }.toSet())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun accent() = signedIn {
        // parseAccent reads a hex colour (the server's stored accent preference parses to
        // 0xFF7C5CFF) and returns null for a colour name.
        assertEquals(Color(0xFF7C5CFF), parseAccent(preferences()["accent"]!!))
        assertNull(parseAccent("purple"))
        sync()
        val hex = accentHex(allTracks().first().id)
        val color = parseAccent(hex)!!
        assertTrue(color != Color.Black)
        // A cached accent reads back as the same colour, and putPreference stores the new hex
        // where preferences() returns it.
        cacheAccent(hex)
        assertEquals(color, cachedAccent())
        putPreference("accent", hex)
        assertEquals(hex, preferences()["accent"])
    }

    /**
     * downloadUpdate compares the file's SHA-256 with the expected hex digest and reports progress
     * in percent, ending at 100.
     */
    @Test
    fun updateDownloadWithSha256Check() = signedIn {
        val version = appVersion()!!
        val progress = mutableListOf<Int>()
        val apk = downloadUpdate(version.sha256) { progress += it }!!
        val sha = MessageDigest.getInstance("SHA-256").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(version.sha256, sha)
        assertEquals(100, progress.last())
        // With a wrong digest it returns null and deletes the file. The earlier file is gone
        // afterwards, which shows both downloads write to the same path.
        assertNull(downloadUpdate("0".repeat(64)))
        assertFalse(apk.exists())                           // a mismatching file is not kept
    }

    /**
     * listenForPushes runs in its own IO scope, so it does not block the test. It stays open until
     * the server stops.
     */
    @Test
    fun pushMessage() = signedIn {
        sync()
        val cfg = pushConfig()!!
        val pushed = CountDownLatch(1)
        // Its own scope: the stream stays open until the server stops.
        CoroutineScope(Dispatchers.IO).launch { listenForPushes(cfg) { pushed.countDown() } }
        // The pause gives the push stream time to connect before the library change it should hear
        // about.
        delay(300)
        rate(allTracks().first().id, "disliked")
        sync()                                             // the server publishes the library change
        // The latch fails the test if no push arrives within ten seconds of the rating sync.
        assertTrue(pushed.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun signedArtworkAndOpsChat() = signedIn {
        sync()
        val id = allTracks().first().id
        // The artwork URL is fetched with the repository's own HTTP client, and the server answers
        // 200 with a non-empty body.
        val art = http.newCall(Request.Builder().url(artworkUrl(id)).build()).execute()
        assertEquals(200, art.code)
        assertTrue(art.body!!.bytes().isNotEmpty())

        // The Android keystore is installed for Robolectric before any ops key is created.
        TestAndroidKeyStore.install()
        assertTrue(opsAvailable())
        assertNotNull(opsServerEpoch())
        // opsEnsureKey returns a key that is active from the start and stores its id in settings.
        // It is then the only key the server lists.
        val key = opsEnsureKey("Robolectric")!!
        assertEquals("active", key.status)                  // the server's first key is active
        assertEquals(key.keyId, settings.currentOpsKeyId())
        assertEquals(listOf(key.keyId), opsKeys().map { it.keyId })
        val job = opsChat("how many tracks?", null)!!
        // Transient is only a starting value; until keeps calling opsJob until it returns Found
        // with status "done".
        var poll: LibraryRepository.JobPoll = LibraryRepository.JobPoll.Transient
        until("the chat job is done") {
            poll = opsJob(job.jobId)
            (poll as? LibraryRepository.JobPoll.Found)?.job?.status == "done"
        }
        assertTrue((poll as LibraryRepository.JobPoll.Found).job.result!!.contains("tracks"))
        // An unknown job id returns Gone.
        assertEquals(LibraryRepository.JobPoll.Gone, opsJob("no-such-job"))
    }
}
