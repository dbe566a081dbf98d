package com.welrolia.music.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import org.robolectric.shadows.AudioDeviceInfoBuilder
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.longClick
import androidx.media3.common.Player
import com.welrolia.music.data.local.TrackEntity
import androidx.media3.session.MediaController
import androidx.test.core.app.ActivityScenario
import app.library.LibraryViewModel
import com.welrolia.music.library.ViewModelHarness
import com.welrolia.music.playback.AlterPlaybackService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.Media
import kotlin.math.abs

/** The in-app player from MainActivity, its MediaController connected to the playback service. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PlayerFromMainActivityTest : ViewModelHarness() {
    // The shell's PlaybackController runs on the composition's scope, on the main thread as on a device
    // (the rule's default, an unconfined dispatcher, would resume it on Room's threads). The rule finds
    // [effects] in its effect context but must not keep it beside its own interceptor (which wraps it):
    // with two, a withContext (Room's writes) drops one and runs on the other, on the main thread.
    private val effects = StandardTestDispatcher()
    @get:Rule
    val compose = createEmptyComposeRule(object : CoroutineContext by effects {
        override fun plus(context: CoroutineContext) = context
    })

    private val service = Robolectric.buildService(AlterPlaybackService::class.java)

    private fun startService() = bindPlaybackService(app, service).let { }

    @After
    fun stopService() = service.destroy().let { }

    /** [until] that also lets the composition's coroutines run. */
    private fun settles(check: () -> Boolean) = try { until { effects.scheduler.runCurrent(); compose.waitForIdle(); check() } } catch (e: IllegalStateException) {
        println("DIAG current=${current()} pwr=${player.playWhenReady} state=${player.playbackState} index=${player.currentMediaItemIndex} count=${player.mediaItemCount} err=${player.playerError}")
        dump(); throw e
    }

    private fun shows(text: String) = until { effects.scheduler.runCurrent(); compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private val player get() = service.get().player!!
    private fun dump() = printScreen(compose)
    private fun tap(description: String) {
        settles { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(description).onLast().performClick()
    }

    /** Signed in, the service up, MainActivity connected to it past the splash; then the library's list of all tracks. */
    private fun <T> launched(block: (ActivityScenario<MainActivity>) -> T): T {
        runBlocking { repo.signIn(server.adminToken, server.baseUrl) }
        startService()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var connected = false
            until { scenario.onActivity { connected = it.controller.value != null }; connected }
            compose.mainClock.advanceTimeBy(3000)
            shows("All Tracks")
            return block(scenario)
        }
    }

    private fun current() = player.currentMediaItem?.mediaId
    /** Where the current item's stream starts, in seconds (`start=`). */
    private fun start() = player.currentMediaItem?.localConfiguration?.uri?.getQueryParameter("start")?.toDouble() ?: 0.0

    /** The player's queue, as tracks. */
    private fun queue() = (0 until player.mediaItemCount).map { i -> library.first { it.id.toString() == player.getMediaItemAt(i).mediaId } }
    private var library = emptyList<TrackEntity>()

    /** From the Library's songs (A–Z), a tap on the second plays the list from it; the mini player shows it. */
    private fun tapATrack(scenario: ActivityScenario<MainActivity>): TrackEntity {
        player.repeatMode = Player.REPEAT_MODE_ONE     // the tracks are seconds long: the item loops, the queue stays
        compose.onNodeWithText("All Tracks").performClick()
        until { scenario.onActivity { library = it.viewModel.value.tracks.value }; library.size > 3 }
        val tapped = library.sortedBy { it.title }[1]
        shows(tapped.title)
        compose.onAllNodesWithText(tapped.title)[0].performClick()
        settles { current() == tapped.id.toString() && player.isPlaying && player.mediaItemCount == library.size }   // the rest of the list queued
        settles { compose.onAllNodes(hasText(tapped.title)).fetchSemanticsNodes().size > 1 }
        return tapped
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun miniPlayer_thenTheExpandedPlayer() {
        launched { scenario ->
            val tapped = tapATrack(scenario)
            val tracks = queue()
            val at = tracks.indexOf(tapped)
            val ids = tracks.map { it.id.toString() }
            settles { coverIn(scenario, acrossTheWindow(compose.onAllNodesWithText(tapped.title).onLast().fetchSemanticsNode().boundsInWindow), tapped) }   // the mini player's artwork
            // the mini player: play/pause, next
            compose.onAllNodesWithContentDescription("Pause")[0].performClick()
            settles { !player.playWhenReady }
            settles { compose.mainClock.advanceTimeBy(500); bar() > 0f && abs(bar() - (player.currentPosition.toFloat() / player.duration).coerceIn(0f, 1f)) < 0.02f }   // its bar at the position (clamped: a looping item can be paused just past its end)
            compose.onAllNodesWithContentDescription("Play")[0].performClick()
            settles { player.playWhenReady }
            compose.onAllNodesWithContentDescription("Next")[0].performClick()
            settles { current() == ids[at + 1] }
            settles { compose.onAllNodes(hasText(tracks[at + 1].title)).fetchSemanticsNodes().isNotEmpty() }   // off the list's screen: the mini player's
            // a tap on it expands the player
            compose.onAllNodesWithText(tracks[at + 1].title).onLast().performClick()
            until { compose.onAllNodesWithContentDescription("Audio output").fetchSemanticsNodes().isNotEmpty() }
            settles { coverIn(scenario, expandedArtwork(), tracks[at + 1]) }
            tap("Pause")
            settles { !player.playWhenReady && compose.onAllNodesWithContentDescription("Pause").fetchSemanticsNodes().isEmpty() }   // Play shows
            // the slider restarts the track's stream at the chosen point and plays it, in the queue's place
            val slider = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            slider.performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
            settles { start() > 0 && player.isPlaying }
            assertEquals(tracks[at + 1].durationSec / 2, start(), 0.1)
            assertEquals(ids, (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
            // the position shown goes on from there (the stream holds the rest of the track)
            settles { slider.fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo].current in 0.45f..0.99f }
            tap("Pause")   // paused again: the steps below keep to these items
            settles { !player.playWhenReady }
            // Next plays the queue's next track; under seekToPrevious's 3 s, Previous goes to the previous item
            tap("Next")
            settles { current() == ids[at + 2] }
            settles { coverIn(scenario, expandedArtwork(), tracks[at + 2]) && !coverIn(scenario, expandedArtwork(), tracks[at + 1]) }   // the artwork follows the track
            tap("Previous")
            settles { current() == ids[at + 1] }
            tap("Shuffle")
            settles { player.shuffleModeEnabled }
            tap("Repeat")
            settles { player.repeatMode == Player.REPEAT_MODE_ALL }
            // the session's buttons read the new modes at once (no track change), as the icons do; its Shuffle turns shuffle off
            settles { buttons(scenario).containsAll(listOf("Shuffle on", "Repeat all")) && lit(scenario, "Shuffle") && lit(scenario, "Repeat") }
            controller(scenario).sendCustomCommand(controller(scenario).customLayout.first { it.displayName == "Shuffle on" }.sessionCommand!!, Bundle.EMPTY)
            settles { !player.shuffleModeEnabled && "Shuffle" in buttons(scenario) }
            // thumbs up: lit at once, favorited on the server after the app's sync; again: neutral (RatingToggleAction)
            tap("Thumbs up")
            settles { lit(scenario, "Thumbs up") }
            assertEquals("favorited", serverState(scenario, ids[at + 1], "favorited"))
            tap("Thumbs up")
            settles { !lit(scenario, "Thumbs up") }
            assertEquals("neutral", serverState(scenario, ids[at + 1], "neutral"))
            tap("Thumbs down")
            settles { lit(scenario, "Thumbs down") }
            tap("Close")
            until { compose.onAllNodesWithContentDescription("Audio output").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun theQueueListsTheUpcomingTracks_andATapPlaysOne() {
        launched { scenario ->
            val tapped = tapATrack(scenario)
            compose.onAllNodesWithText(tapped.title).onLast().performClick()
            until { compose.onAllNodesWithContentDescription("Queue").fetchSemanticsNodes().isNotEmpty() }
            tap("Queue")
            shows("Up next")
            val upcoming = queue().let { it[it.indexOf(tapped) + 2] }
            assertEquals(listOf(true, false), listOf(tapped, upcoming).map { colours(it.title).last() == accent })   // the current row marked
            compose.onAllNodesWithText(upcoming.title).onLast().performClick()
            settles { current() == upcoming.id.toString() }
        }
    }

    /** Home's recently played rows (TrackRowContent 1): a tap plays within the recent list, the row then marked; a long press opens the sheet. */
    @Test
    fun homesRecentlyPlayed_aTapPlaysWithinIt_aLongPressOpensTheSheet() {
        val played = server.state.library(owner).take(3)
        server.state.playEvents(owner, played.map { mapOf("track_id" to it.id.toString(), "event_type" to "complete") })
        launched { scenario ->
            player.repeatMode = Player.REPEAT_MODE_ONE
            val recent = played.reversed()   // most recent first
            // back on Home once the library is synced: Home's entry reloads the recent plays
            until { scenario.onActivity { library = it.viewModel.value.tracks.value }; library.size > 3 }
            compose.onAllNodesWithText("Library")[0].performClick(); shows("Your Library")
            compose.onAllNodesWithText("Home")[0].performClick(); shows("Favorites")
            // the rows come in below the fold: the list is swiped once they are there
            var history = emptyList<TrackEntity>()
            settles { scenario.onActivity { history = it.viewModel.value.history.value }; history.map { it.id } == recent.map { it.id } }
            compose.waitForIdle()
            compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Favorites"))).performTouchInput { swipeUp() }
            settles { recent.all { compose.onAllNodesWithText(it.title).fetchSemanticsNodes().isNotEmpty() } }
            compose.onAllNodesWithText(recent[1].title)[0].performClick()
            settles { current() == recent[1].id.toString() && queue().map { it.id } == recent.map { it.id } }
            settles { colours(recent[1].title)[0] == accent && colours(recent[2].title)[0] != accent }
            compose.onAllNodesWithText(recent[2].title)[0].performTouchInput { longClick() }
            shows("Add to playlist")
        }
    }

    /** Library → [tab] → [name], then its "Play": the list it plays is the player's queue. */
    private fun playFromLibrary(scenario: ActivityScenario<MainActivity>, tab: String, name: String) {
        player.repeatMode = Player.REPEAT_MODE_ONE
        until { scenario.onActivity { library = it.viewModel.value.tracks.value }; library.size > 3 }
        for (text in listOf("Library", tab, name, "Play")) {
            until { effects.scheduler.runCurrent(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(text)[0].performClick()
        }
    }

    /** Library → Albums → an album: its Play makes its first track current; a tap on a track row plays that track. */
    @Test
    fun anAlbumsPlayMakesItsFirstTrackCurrent_aTrackRowPlaysItsTrack() {
        launched { scenario ->
            playFromLibrary(scenario, "Albums", "Field Lines")
            settles { queue().map { it.title } == listOf("Meridian", "Slow Static", "Field Lines") && current() == queue()[0].id.toString() }
            // a track row (below the header: the list is swiped up; the rule's scroll-to-node waits on the effects it holds)
            compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Shuffle"))).performTouchInput { swipeUp() }
            settles { compose.onAllNodesWithText("Slow Static").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Slow Static")[0].performClick()
            settles { current() == queue().first { it.title == "Slow Static" }.id.toString() }
        }
    }

    @Test
    fun anArtistsPlayPlaysTheirTracks() {
        launched { scenario ->
            playFromLibrary(scenario, "Artists", "Pell & Rook")
            settles { player.mediaItemCount > 0 && queue().toSet() == library.filter { it.albumArtist == "Pell & Rook" }.toSet() && player.isPlaying }
        }
    }

    /** The device the service's player has been asked to play on (the audio renderer's sink holds it). */
    private fun preferredDevice(): Int? {
        val renderer = (0 until (player as ExoPlayer).rendererCount).map { player.getRenderer(it) }.first { it is MediaCodecAudioRenderer }
        val sink = MediaCodecAudioRenderer::class.java.getDeclaredField("audioSink").apply { isAccessible = true }.get(renderer)
        val device = DefaultAudioSink::class.java.getDeclaredField("preferredDevice").apply { isAccessible = true }.get(sink) ?: return null
        return (device.javaClass.getField("audioDeviceInfo").apply { isAccessible = true }.get(device) as AudioDeviceInfo).id
    }

    @Test
    fun theOutputPickerSendsSetOutput_andTheServiceApplies() {
        val wired = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()
        shadowOf(app.getSystemService(AudioManager::class.java)).addOutputDevice(wired, false)
        launched { scenario ->
            val tapped = tapATrack(scenario)
            compose.onAllNodesWithText(tapped.title).onLast().performClick()
            until { compose.onAllNodesWithContentDescription("Audio output").fetchSemanticsNodes().isNotEmpty() }
            tap("Audio output")
            shows("Play on")
            compose.onAllNodesWithText("Wired")[0].performClick()
            settles { preferredDevice() == wired.id }
            until { compose.onAllNodes(hasText("Play on")).fetchSemanticsNodes().isEmpty() }
            tap("Audio output")
            shows("Play on")
            compose.onNodeWithText("Automatic").performClick()
            settles { preferredDevice() == null }
        }
    }

    /** A track already playing in the service when the app starts: the mini player shows it at once, and play/pause follow the service. */
    @Test
    fun aTrackPlayingInTheServiceAtStartIsInTheMiniPlayer_andItsPlayPauseFollowTheService() {
        val tapped = launched { tapATrack(it) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.mainClock.advanceTimeBy(3000)
            settles { compose.onAllNodesWithText(tapped.title).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithContentDescription("Pause").fetchSemanticsNodes().isNotEmpty() }
            player.pause()
            settles { compose.onAllNodesWithContentDescription("Pause").fetchSemanticsNodes().isEmpty() }
            compose.onAllNodesWithContentDescription("Play").onLast().performClick()
            settles { player.playWhenReady }
        }
    }

    /** The notification's intent (OPEN_NOW_PLAYING) starts the app on the expanded player of what is playing. */
    @Test
    fun openNowPlayingStartsOnTheExpandedPlayer() {
        val tapped = launched { tapATrack(it) }
        val intent = Intent(app, MainActivity::class.java).putExtra("com.welrolia.music.OPEN_NOW_PLAYING", true)
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.mainClock.advanceTimeBy(3000)
            settles { compose.onAllNodesWithContentDescription("Audio output").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(tapped.title).onLast().assertExists()
        }
    }

    /** The mini player's bar (the last progress bar while the player is collapsed; the progress loop ticks on the clock). */
    private fun bar() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).onLast().fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo].current

    private val accent = Color(0xFF7C5CFF)
    /** The colours the texts [text] are drawn in. */
    private fun colours(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().map { node ->
        mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }[0].layoutInput.style.color
    }

    private fun controller(scenario: ActivityScenario<MainActivity>) = run { var c: MediaController? = null; scenario.onActivity { c = it.controller.value }; c!! }

    /** The labels of the session's custom buttons, as its controllers get them. */
    private fun buttons(scenario: ActivityScenario<MainActivity>) = controller(scenario).customLayout.map { it.displayName.toString() }

    /** Whether the icon [description] is drawn in the default accent (a pixel of the drawn window in its bounds). */
    private fun lit(scenario: ActivityScenario<MainActivity>, description: String) =
        pixels(scenario, compose.onAllNodesWithContentDescription(description).onLast().fetchSemanticsNode().boundsInWindow).any { it == 0xFF7C5CFF.toInt() }

    /** The drawn window's pixels in [box]. */
    private fun pixels(scenario: ActivityScenario<MainActivity>, box: Rect): IntArray =
        IntArray(box.width.toInt() * box.height.toInt()).also {
            drawnWindow(scenario).getPixels(it, 0, box.width.toInt(), box.left.toInt(), box.top.toInt(), box.width.toInt(), box.height.toInt())
        }

    /** Whether [track]'s cover as the stand-in server draws it (its middle colour, within the 16-bit decode's steps) shows in [box]. */
    private fun coverIn(scenario: ActivityScenario<MainActivity>, box: Rect, track: TrackEntity): Boolean {
        val png = Media.png((track.albumArtist + "|" + track.album).hashCode().toLong())
        val mid = BitmapFactory.decodeByteArray(png, 0, png.size).getPixel(32, 31)
        return pixels(scenario, box).any { p -> listOf(16, 8, 0).all { abs((p shr it and 0xff) - (mid shr it and 0xff)) <= 12 } }
    }

    /** [box]'s rows of the window, across its width. */
    private fun acrossTheWindow(box: Rect) = Rect(0f, box.top, compose.onRoot().fetchSemanticsNode().boundsInWindow.right, box.bottom)

    /** The expanded player's artwork: between its top row and the slider. */
    private fun expandedArtwork() = acrossTheWindow(Rect(0f, compose.onAllNodesWithContentDescription("Close").onLast().fetchSemanticsNode().boundsInWindow.bottom,
        0f, compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).fetchSemanticsNode().boundsInWindow.top))

    /** The track's state on the server after the app's sync, once [rated] is queued for it (or a periodic sync sent it). */
    private fun serverState(scenario: ActivityScenario<MainActivity>, id: String, rated: String): String {
        lateinit var vm: LibraryViewModel
        scenario.onActivity { vm = it.viewModel.value }
        fun onServer() = synchronized(server.state) { server.state.tracks.getValue(id.toLong()).state }
        settles { onServer() == rated || runBlocking { vm.libraryRepository.dao.pendingRatings() }.any { it.trackId.toString() == id && it.state == rated } }
        run(vm) { vm.sync() }
        return onServer()
    }
}
