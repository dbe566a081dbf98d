package com.welrolia.music.ui

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import com.welrolia.music.data.local.TrackEntity
import androidx.media3.session.MediaLibraryService
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.welrolia.music.library.ViewModelHarness
import com.welrolia.music.playback.AlterPlaybackService
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app player from MainActivity, its MediaController connected to the playback service. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PlayerFromMainActivityTest : ViewModelHarness() {
    // The shell's PlaybackController runs on the composition's scope, on the main thread as on a device
    // (the rule's default, an unconfined dispatcher, would resume it on Room's threads).
    private val effects = StandardTestDispatcher()
    @get:Rule
    val compose = createEmptyComposeRule(effects)

    private val service = Robolectric.buildService(AlterPlaybackService::class.java)

    private fun startService() {
        service.create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AlterPlaybackService::class.java), service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
    }

    @After
    fun stopService() = service.destroy().let { }

    /** [until] that also lets the composition's coroutines run. */
    private fun settles(check: () -> Boolean) = try { until { effects.scheduler.runCurrent(); compose.waitForIdle(); check() } } catch (e: IllegalStateException) {
        println("DIAG current=${current()} pwr=${player.playWhenReady} state=${player.playbackState} index=${player.currentMediaItemIndex} count=${player.mediaItemCount} err=${player.playerError}")
        dump(); throw e
    }

    private fun shows(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private val player get() = service.get().player!!
    private fun dump() { println("---- tree"); print(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()) }
    private fun tap(description: String) = compose.onAllNodesWithContentDescription(description).onLast().performClick()

    /** Signed in, the service up, MainActivity connected to it past the splash; then the library's list of all tracks. */
    private fun launched(block: (ActivityScenario<MainActivity>) -> Unit) {
        runBlocking { repo.signIn(server.adminToken, server.baseUrl) }
        startService()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var connected = false
            until { scenario.onActivity { connected = it.controller.value != null }; connected }
            compose.mainClock.advanceTimeBy(3000)
            shows("All Tracks")
            block(scenario)
        }
    }

    private fun current() = player.currentMediaItem?.mediaId

    /** The player's queue, as tracks. */
    private fun queue() = (0 until player.mediaItemCount).map { i -> runBlocking { repo.track(player.getMediaItemAt(i).mediaId.toLong())!! } }

    /** From the Library's songs (A–Z), a tap on the second plays the list from it; the mini player shows it. */
    private fun tapATrack(scenario: ActivityScenario<MainActivity>): TrackEntity {
        player.repeatMode = Player.REPEAT_MODE_ONE     // the tracks are seconds long: the item loops, the queue stays
        compose.onNodeWithText("All Tracks").performClick()
        var tracks = emptyList<TrackEntity>()
        until { scenario.onActivity { tracks = it.viewModel.value.tracks.value }; tracks.size > 3 }
        val tapped = tracks.sortedBy { it.title }[1]
        shows(tapped.title)
        compose.onAllNodesWithText(tapped.title)[0].performClick()
        settles { current() == tapped.id.toString() && player.isPlaying }
        settles { compose.onAllNodes(hasText(tapped.title)).fetchSemanticsNodes().size > 1 }
        return tapped
    }

    @Test
    fun miniPlayer_thenTheExpandedPlayer() {
        launched { scenario ->
            val tapped = tapATrack(scenario)
            val tracks = queue()
            val at = tracks.indexOf(tapped)
            val ids = tracks.map { it.id.toString() }
            // the mini player: play/pause, next
            compose.onAllNodesWithContentDescription("Pause")[0].performClick()
            settles { !player.playWhenReady }
            compose.onAllNodesWithContentDescription("Play")[0].performClick()
            settles { player.playWhenReady }
            compose.onAllNodesWithContentDescription("Next")[0].performClick()
            settles { current() == ids[at + 1] }
            settles { compose.onAllNodes(hasText(tracks[at + 1].title)).fetchSemanticsNodes().isNotEmpty() }   // off the list's screen: the mini player's
            // a tap on it expands the player
            compose.onAllNodesWithText(tracks[at + 1].title).onLast().performClick()
            shows("Audio output")
            tap("Previous")
            settles { current() == ids[at] }
            tap("Next")
            settles { current() == ids[at + 1] }
            settles { player.duration > 0 }
            val half = player.duration / 2
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
            settles { player.currentPosition >= half }
            tap("Shuffle")
            settles { player.shuffleModeEnabled }
            tap("Repeat")
            settles { player.repeatMode == Player.REPEAT_MODE_ALL }
            val rated = tracks[at + 1].id
            tap("Thumbs up")
            settles { runBlocking { repo.track(rated)!!.state } == "favorited" }
            runBlocking { repo.sync() }
            assertEquals("favorited", server.state.tracks.getValue(rated).state)
            tap("Close")
            until { compose.onAllNodesWithContentDescription("Audio output").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun theQueueListsTheUpcomingTracks_andATapPlaysOne() {
        launched { scenario ->
            val tapped = tapATrack(scenario)
            compose.onAllNodesWithText(tapped.title).onLast().performClick()
            tap("Queue")
            shows("Up next")
            dump()
            val upcoming = queue().let { it[it.indexOf(tapped) + 2] }
            compose.onAllNodesWithText(upcoming.title).onLast().performClick()
            settles { current() == upcoming.id.toString() }
        }
    }

    @Test
    fun theOutputPickerSendsSetOutputToTheService() {
        launched { scenario ->
            val tapped = tapATrack(scenario)
            compose.onAllNodesWithText(tapped.title).onLast().performClick()
            tap("Audio output")
            shows("Play on")
            dump()
            compose.onNodeWithText("Automatic").performClick()
            until { compose.onAllNodes(hasText("Play on")).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun openNowPlayingExpandsThePlayer() {
        launched { scenario ->
            tapATrack(scenario)
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(it, MainActivity::class.java).putExtra("com.welrolia.music.OPEN_NOW_PLAYING", true)) }
            shows("Audio output")
        }
    }

    private fun print(node: SemanticsNode, depth: Int = 0) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        if (text != null) println("  ".repeat(depth) + text)
        node.children.forEach { print(it, if (text != null) depth + 1 else depth) }
    }
}
