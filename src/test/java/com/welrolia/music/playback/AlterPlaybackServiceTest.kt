/*
 * Tests AlterPlaybackService through a MediaBrowser connected to it inside the test process.
 * Before each test, the repository signs in, clears the local library and syncs. Robolectric then
 * creates the service and registers its binder, so that the browser's bind reaches it. After each
 * test, the browser is released, the service destroyed and the server stopped. Every wait pumps
 * the paused main looper through until, futures included, and repository calls run on
 * Dispatchers.IO through io. The tests cover the browse tree, stream or file URIs, custom
 * commands, retries and logging after failures, and play events reaching the server.
 */
package com.welrolia.music.playback

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import org.robolectric.shadows.AudioDeviceInfoBuilder
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import androidx.test.core.app.ApplicationProvider
import app.library.LibraryViewModel
import app.library.PlaybackController
import com.welrolia.music.data.LibraryRepository
import java.io.File
import java.time.Duration
import java.util.concurrent.Future
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.guava.future
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.android.controller.ServiceController
import app.ui.library.TrackSelectionCoroutine
import standin.StandInServer

/** The playback service against the stand-in server, through a MediaBrowser bound to it. */
@RunWith(RobolectricTestRunner::class)
class AlterPlaybackServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance gets a fresh server on a free port.
     */
    private val server = StandInServer.start(0, stepMillis = 50)
    private val repo = LibraryRepository.get(app)
    /**
     * These are built in connect, after the repository has synced.
     */
    private lateinit var service: ServiceController<AlterPlaybackService>
    private lateinit var browser: MediaBrowser

    @Before
    fun connect() {
        // The local library is wiped and synced again, so each test starts from the server's
        // tracks.
        io { signIn(server.adminToken, server.baseUrl); clearLocalLibrary(); sync() }
        service = Robolectric.buildService(AlterPlaybackService::class.java).create()
        val component = ComponentName(app, AlterPlaybackService::class.java)
        // Robolectric answers a bind to this component with the service's own binder, which is
        // what lets the browser connect.
        shadowOf(app).setComponentNameAndServiceForBindService(
            component, service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        // The future from buildAsync completes only as the main looper runs, so it is awaited by
        // pumping.
        browser = await(MediaBrowser.Builder(app, SessionToken(app, component)).buildAsync())
    }

    @After
    fun stop() {
        browser.release()
        service.destroy()
        server.stop()
    }

    // The repository's work runs on IO while the main looper keeps turning (the view model's and the
    // session's coroutines there may hold what it waits for).
    private fun <T> io(block: suspend LibraryRepository.() -> T): T = await(CoroutineScope(Dispatchers.IO).future { repo.block() })

    /**
     * The wait fails with the given message after 30 seconds. Each pass moves the main looper's
     * clock on by 10 ms and sleeps 10 ms so other threads can progress.
     */
    private fun until(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))   // ExoPlayer's retry delays run on this clock
            Thread.sleep(10)
        }
    }

    /**
     * get is called only once isDone is true, so it never blocks the main thread, and a failed
     * future throws from get.
     */
    private fun <T> await(future: Future<T>): T {
        until("future") { future.isDone }
        return future.get()
    }

    /**
     * This is the service's player, and the !! fails the test if there is none.
     */
    private val player get() = service.get().player!!
    private fun uriOf(item: MediaItem?) = item?.localConfiguration?.uri?.toString()
    /**
     * This is the stream URL the repository resolves right now for a track, using the current base
     * URL and quality, which is what the player's item is expected to hold.
     */
    private fun streamUrl(id: Long) = io { streamUrlFor(baseUrlNow(), id, currentQuality()) }

    @Test
    fun browsesTheLibraryAndResolvesTracksToStreamOrFile() {
        // The root item's id is root, and its children include songs.
        assertEquals("root", await(browser.getLibraryRoot(null)).value!!.mediaId)
        assertTrue(await(browser.getChildren("root", 0, 50, null)).value!!.any { it.mediaId == "songs" })
        val tracks = io { allTracks() }.sortedBy { it.title }
        val songs = await(browser.getChildren("songs", 0, 500, null)).value!!.map { it.mediaId }
        // songs lists a shuffle entry first, then every track by title as track:<id>|songs. For
        // example, tracks A (id 7) and B (id 3) give shuffle:songs, track:7|songs, track:3|songs.
        assertEquals(listOf("shuffle:songs") + tracks.map { "track:${it.id}|songs" }, songs)
        // A plain track:<id> resolves to that track's metadata.
        assertEquals(tracks[0].title, await(browser.getItem("track:${tracks[0].id}")).value!!.mediaMetadata.title)

        // the second track is downloaded: it plays from its file
        val (streamed, downloaded) = tracks[0].id to tracks[1].id
        // The test downloads the file and records it as done with its path and size. After this,
        // the player is expected to play the track from its file.
        val file = io { downloadTrack(downloaded)!!.also { markDownload(downloaded, "done", it.absolutePath, it.length()) } }
        // The items carry only ids, and the service fills in each URI.
        browser.setMediaItems(listOf(streamed, downloaded).map { MediaItem.Builder().setMediaId("track:$it").build() })
        browser.prepare()
        until("queue set") { player.mediaItemCount == 2 }
        assertEquals(streamUrl(streamed), uriOf(player.getMediaItemAt(0)))
        // The streamed item gets the stream URL, and the downloaded one gets its file URI.
        assertEquals(Uri.fromFile(file).toString(), uriOf(player.getMediaItemAt(1)))
        until("prepared") { player.playbackState == Player.STATE_READY }
    }

    @Test
    fun thumbUpRatesTheCurrentTrackAndFlipsItsButton() {
        // A neutral track is picked, so the rating button starts out as Favorite.
        val id = io { allTracks() }.first { it.state == "neutral" }.id
        browser.setMediaItem(MediaItem.Builder().setMediaId("track:$id").build())
        until("current item") { player.currentMediaItem != null }
        // Index 1 of the custom layout is the rating button.
        assertEquals("Favorite", browser.customLayout[1].displayName)

        // THUMB_UP rates the item that is currently playing.
        val result = await(browser.sendCustomCommand(SessionCommand("com.welrolia.music.THUMB_UP", Bundle.EMPTY), Bundle.EMPTY))
        assertEquals(SessionResult.RESULT_SUCCESS, result.resultCode)
        until("button flipped") { browser.customLayout[1].displayName == "Favorited" }
        assertEquals("favorited", io { track(id)!!.state })          // a pending rating, applied locally
        // The next sync pushes exactly one pending rating, this one.
        assertEquals(1, io { sync() }.ratingsFlushed)
        // Wiping and resyncing makes the next read come from the server.
        io { clearLocalLibrary(); sync() }
        assertEquals("favorited", io { track(id)!!.state })          // the server has it
    }

    @Test
    fun anIoErrorIsRetriedOnceWithAFreshUrlAndLogged() {
        val id = io { allTracks() }.first().id
        // The id is valid, but the URI points at a path that fails with a bad HTTP status.
        player.setMediaItem(MediaItem.Builder().setMediaId("track:$id").setUri("${server.baseUrl}gone/$id").build())
        player.prepare()
        // After the failure, the item's URI is replaced by a freshly resolved stream URL, and the
        // item then prepares.
        until("retried with the stream URL") { uriOf(player.currentMediaItem) == streamUrl(id) }
        until("prepared") { player.playbackState == Player.STATE_READY }

        // This is the service's log file under filesDir.
        val log = File(app.filesDir, "logs/alter.log")
        until("log written") { log.exists() && log.readText().contains("RETRY_URI") }
        val text = log.readText()
        assertTrue(text, text.contains("---- app start ----"))
        // The log holds exactly one retry line for this id: the item was retried once and then
        // prepared.
        assertEquals(text, 1, Regex("RETRY  re-resolving track:$id after ERROR_CODE_IO_BAD_HTTP_STATUS").findAll(text).count())
        assertTrue(text, text.contains("PLAYER_ERROR  code=ERROR_CODE_IO_BAD_HTTP_STATUS"))
    }

    @Test
    fun playFromTheAppGoesThroughTheServiceAndReportsAStart() {
        // This test builds its own view model, and waits for it to show the library synced in
        // connect.
        val vm = LibraryViewModel(app)
        until("library loaded") { vm.tracks.value.isNotEmpty() }
        // The controller runs on the view model's scope and is handed to TrackSelectionCoroutine
        // together with the test's browser.
        val playback = PlaybackController(vm, vm.viewModelScope)
        // This runs once on the view model's scope. By the time it completes, it has bound the
        // controller to the browser.
        val bind = vm.viewModelScope.launch { (TrackSelectionCoroutine(playback, browser, null) as suspend (kotlinx.coroutines.CoroutineScope) -> Unit)(this) }
        until("bound") { bind.isCompleted }
        val picked = vm.tracks.value.first()
        playback.play(picked, listOf(picked))
        // The player's item id is the bare track id, and its URI is the stream URL.
        until("playing the picked track") { player.currentMediaItem?.mediaId == picked.id.toString() }
        assertEquals(streamUrl(picked.id), uriOf(player.currentMediaItem))
        // The sync uploads the play events, after which the newest recent play is a start for the
        // picked track.
        io { sync() }
        assertEquals(picked.id to "start", io { recentPlays(10) }.first().let { it.trackId to it.eventType })
    }

    @Test
    fun aNetworkComingBackWakesTheRetryOfAFailedItem() {
        // an id the server does not have: the fresh URL fails too, and the item stays failed
        player.setMediaItem(MediaItem.Builder().setMediaId("track:999999").setUri("${server.baseUrl}gone").build())
        player.prepare()
        val log = File(app.filesDir, "logs/alter.log")
        // The first failure is retried, the fresh URL fails too, and the second failure gives up
        // and logs already retried.
        until("retried, then given up") { log.exists() && log.readText().contains("already retried track:999999") }
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Each network callback the service registered is told that a network is available, as it
        // would be when connectivity returns.
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // The failed item is retried once more, making two retry lines in all.
        until("retried again") { Regex("RETRY  re-resolving track:999999").findAll(log.readText()).count() == 2 }
    }

    /** SelectionHandler 0's command (NowPlayingTest: what the picker sends) is granted and handled, for a device or automatic. */
    @Test
    fun setOutputChoosesTheAttachedDeviceOrAutomatic() {
        // A wired headphone output is registered with the shadow AudioManager, so its id counts as
        // attached.
        val wired = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()
        shadowOf(app.getSystemService(AudioManager::class.java)).addOutputDevice(wired, false)
        val setOutput = SessionCommand("com.welrolia.music.SET_OUTPUT", Bundle.EMPTY)
        // The test sends the attached device's id and then -1, which stands for automatic.
        for (id in listOf(wired.id, -1)) {
            // The id travels in the device_id extra, and each send must succeed.
            val result = await(browser.sendCustomCommand(setOutput, Bundle().apply { putInt("device_id", id) }))
            assertEquals(SessionResult.RESULT_SUCCESS, result.resultCode)
        }
    }
}
