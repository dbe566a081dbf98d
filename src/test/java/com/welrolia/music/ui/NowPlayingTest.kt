/*
 * Tests the player composables on a real PlaybackController whose MediaController is connected to
 * an in-process MediaSession over an ExoPlayer streaming from the test server. playing() signs in,
 * connects the controller, starts the library from its second track, and waits until the ExoPlayer
 * holds the whole list and playWhenReady is set. Each test then sets its own content and drives it
 * by content description. The session's callback records every custom command in commands, so a
 * test can read what the controller sent. release() frees the session and then the player after
 * each test.
 */
package com.welrolia.music.ui

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import app.library.LibraryViewModel
import app.library.PlaybackController
import app.theme.ColorTokens
import app.ui.actions.ActionLambda
import app.ui.downloads.show
import app.ui.library.SelectionHandler
import app.ui.library.TokenStateCoroutine
import app.ui.library.TrackVisibilityContent
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.welrolia.music.data.local.TrackEntity
import com.welrolia.music.library.ViewModelHarness
import components.DevicePicker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import app.ui.library.TrackSelectionCoroutine

/**
 * The in-app player on a PlaybackController whose MediaController is connected to a session over an
 * ExoPlayer, against the stand-in server: the expanded player, the queue overlay, the output picker.
 */
@RunWith(RobolectricTestRunner::class)
class NowPlayingTest : ViewModelHarness() {
    /**
     * A plain compose rule: the tests set their content directly instead of launching an activity.
     */
    @get:Rule
    val compose = createComposeRule()

    // Streams through the repository's client (its auth), as the playback service's player does.
    private val exo = ExoPlayer.Builder(app)
        .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(app, OkHttpDataSource.Factory(repo.http))))
        .build()
    /** The custom commands the session received (the output picker's SET_OUTPUT). */
    private val commands = mutableListOf<Pair<String, Bundle>>()
    /**
     * Accepts each controller with the default session commands plus SET_OUTPUT, so the controller
     * has that custom command among its available ones.
     */
    private val session = MediaSession.Builder(app, exo).setCallback(object : MediaSession.Callback {
        override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult =
            MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(
                    MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                        .add(SessionCommand("com.welrolia.music.SET_OUTPUT", Bundle.EMPTY)).build(),
                ).build()

        // Records the action and its arguments, then returns success at once, so the sender's
        // future completes without any real output change.
        override fun onCustomCommand(session: MediaSession, controller: MediaSession.ControllerInfo, customCommand: SessionCommand, args: Bundle): ListenableFuture<SessionResult> {
            commands += customCommand.customAction to args
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        }
    }).build()

    // The tracks are seconds long: the playing item loops instead of moving the queue on.
    init { exo.repeatMode = Player.REPEAT_MODE_ONE }

    @After
    fun release() {
        // Releases the session first, then the player it was built on.
        session.release()
        exo.release()
    }

    /** Signed in; the library plays from its second track, as a tap on it does. */
    private fun playing(): Pair<LibraryViewModel, PlaybackController> {
        val vm = signedIn()
        // buildAsync connects in the background; waiting on the future keeps get() below from
        // blocking.
        val future = MediaController.Builder(app, session.token).buildAsync()
        until { future.isDone }
        val playback = PlaybackController(vm, vm.viewModelScope)
        // The cast lets the object be called as a suspend function of the scope, and it is given
        // the connected controller from future.get().
        run(vm) { (TrackSelectionCoroutine(playback, future.get(), null) as suspend (kotlinx.coroutines.CoroutineScope) -> Unit)(vm.viewModelScope) }
        val tracks = vm.tracks.value
        // Starting at index 1 rather than 0 gives both Previous and Next a neighbour in the queue.
        playback.play(tracks[1], tracks)
        // Waits for the whole list to be queued on the ExoPlayer, not just the tapped item, and
        // for play to have been requested.
        until { exo.mediaItemCount == tracks.size && exo.playWhenReady }
        return vm to playback
    }

    /**
     * Null when no track is current.
     */
    private fun current(playback: PlaybackController) = playback.currentTrackState.value as TrackEntity?

    private fun tap(description: String) = compose.onNodeWithContentDescription(description).performClick()

    @Test
    fun expandedPlayer_playPauseSkipSeekModesAndThumbs() {
        val (vm, playback) = playing()
        // Plain states that the content reads and writes, so the test can assert what each button
        // changed.
        val expanded = mutableStateOf(true)
        val overlay = mutableStateOf(false)
        val picker = mutableStateOf(false)
        compose.setContent {
            ColorTokens.applyTheme(ColorTokens.defaultAccent) {
                val track = current(playback)
                // Content shows only while expanded and with a current track; Close and the
                // downward drag both set expanded to false.
                AnimatedVisibility(expanded.value && track != null) {
                    TrackVisibilityContent(track, vm, playback, expanded, overlay, picker).invoke(this, currentComposer, 0)
                }
            }
        }
        val tracks = vm.tracks.value
        // Waits for both the ExoPlayer and the controller's own state to report playing.
        until { exo.isPlaying && playback.isPlayingState.value == true }
        compose.onNodeWithText(tracks[1].title).assertExists()
        tap("Pause")
        until { !exo.playWhenReady }

        tap("Next")
        // Next moves from item 1 to item 2, and both the player's index and the controller's
        // current track must agree on it.
        until { exo.currentMediaItemIndex == 2 && current(playback)?.id == tracks[2].id }
        compose.onNodeWithText(tracks[2].title).assertExists()
        tap("Previous")
        until { exo.currentMediaItemIndex == 1 && current(playback)?.id == tracks[1].id }

        // The slider restarts the track's stream at its fraction of the duration (set here as the progress tick
        // sets it), in the queue's place, and plays it.
        until { exo.duration > 0 }
        playback.durationState.longValue = exo.duration
        // For example, a 4000 ms duration gives half = 2000, the value both position fields must
        // then hold.
        val half = (0.5f * exo.duration).toLong()
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        // The restarted item's URI carries a start query parameter.
        until { exo.currentMediaItem?.localConfiguration?.uri?.getQueryParameter("start") != null && playback.isPlayingState.value == true }
        assertEquals(half, playback.lastPosition)
        assertEquals(half, playback.positionState.longValue)
        // The count is unchanged: the restarted item takes the old one's place instead of being
        // added to the queue.
        assertEquals(tracks.size, exo.mediaItemCount)
        tap("Pause")
        until { !exo.playWhenReady }

        tap("Shuffle")
        until { exo.shuffleModeEnabled }
        tap("Repeat")
        // Repeat goes from ONE, set in init, to ALL, and the next tap turns it OFF.
        until { exo.repeatMode == Player.REPEAT_MODE_ALL }
        tap("Repeat")
        until { exo.repeatMode == Player.REPEAT_MODE_OFF }

        // Thumbs up, then the sync takes the rating to the server.
        val rated = current(playback)!!
        tap("Thumbs up")
        // The rating is first kept locally as pending; the sync on the next line can only send it
        // once that row exists.
        until { current(playback)?.state == "favorited" && runBlocking { repo.dao.pendingRatings() }.any { it.trackId == rated.id } }
        // Runs the sync directly, so the server's track state can be checked at once.
        runBlocking { repo.sync() }
        assertEquals("favorited", server.state.tracks.getValue(rated.id).state)

        tap("Play")
        until { exo.playWhenReady }

        tap("Queue")
        compose.waitForIdle()
        // These buttons only flip their flags here, which the test reads once composition is idle.
        assertEquals(true, overlay.value)
        tap("Audio output")
        compose.waitForIdle()
        assertEquals(true, picker.value)
        tap("Close")
        compose.waitForIdle()
        assertFalse(expanded.value)
        // Dragging the player down past a quarter of its height collapses it too.
        expanded.value = true
        // Starting a third of the height above the centre and ending at the bottom drags well past
        // a quarter. For a height of 900 the drag runs from 150 to 900, which is 750.
        compose.onRoot().performTouchInput { swipeDown(startY = centerY - height / 3f, endY = bottom) }
        compose.waitForIdle()
        assertFalse(expanded.value)
    }

    @Test
    fun queueOverlay_listsTheQueue_andATapPlaysThatTrack() {
        val (vm, playback) = playing()
        val closed = mutableStateOf(false)
        compose.setContent {
            @Suppress("UNCHECKED_CAST")
            show(vm, playback.playerState.value as List<TrackEntity>, current(playback)?.id, { closed.value = true }, ActionLambda(5, playback))
        }
        val tracks = vm.tracks.value
        compose.onNodeWithText("Up next").assertExists()
        // Taking the first of all matching nodes avoids a failure when the title appears more than
        // once.
        compose.onAllNodesWithText(tracks[3].title)[0].performClick()
        // A tap on the fourth row makes index 3 current and playing.
        until { exo.currentMediaItemIndex == 3 && exo.playWhenReady }
        until { current(playback)?.id == tracks[3].id }
        tap("Close")
        compose.waitForIdle()
        assertEquals(true, closed.value)
    }

    @Test
    fun outputPicker_sendsSetOutputWithTheDevice_andAutomaticAsMinusOne() {
        val (_, playback) = playing()
        // Adds a wired-headphone device to the shadow AudioManager's outputs so that the picker
        // lists it as Wired.
        val wired = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()
        shadowOf(app.getSystemService(AudioManager::class.java)).addOutputDevice(wired, false)
        val visible = mutableStateOf(true)
        compose.setContent {
            if (visible.value) {
                @Suppress("UNCHECKED_CAST")
                DevicePicker(playback.errorState.value as Int?, SelectionHandler(playback, visible, 0) as (Int?) -> Unit) { visible.value = false }
            }
        }
        compose.onNodeWithText("Play on").assertExists()
        compose.onAllNodesWithText("Wired")[0].performClick()
        until { commands.isNotEmpty() }
        // The command carries the chosen device's id under device_id.
        assertEquals("com.welrolia.music.SET_OUTPUT" to wired.id, commands.last().let { it.first to it.second.getInt("device_id") })
        // After the pick, errorState holds the selected device's id.
        assertEquals(wired.id, playback.errorState.value)
        // Choosing a device also hides the picker.
        assertFalse(visible.value)

        visible.value = true
        compose.onNodeWithText("Automatic").performClick()
        until { commands.size == 2 }
        // Automatic sends -1 in place of a device id.
        assertEquals(-1, commands.last().second.getInt("device_id"))

        // Done closes it without a command.
        visible.value = true
        compose.onNodeWithText("Done").performClick()
        compose.waitForIdle()
        assertFalse(visible.value)
        // Still two commands: Done only hides the picker.
        assertEquals(2, commands.size)
    }

    /** OPEN_NOW_PLAYING's effect (the shell's ExpandOnTrackEffect): it expands only for the flag with a current track. */
    @Test
    fun openNowPlaying_expandsThePlayerOnlyWithATrack() {
        val vm = signedIn()
        val playback = PlaybackController(vm, vm.viewModelScope)
        val expanded = mutableStateOf(false)
        // Called directly on the view model's scope, with the flag set but no current track yet.
        TokenStateCoroutine(true, playback, expanded, null).invoke(vm.viewModelScope, null)
        assertFalse(expanded.value)
        // Setting the state directly makes a track current without starting playback.
        playback.currentTrackState.value = vm.tracks.value[0]
        TokenStateCoroutine(false, playback, expanded, null).invoke(vm.viewModelScope, null)
        assertFalse(expanded.value)
        TokenStateCoroutine(true, playback, expanded, null).invoke(vm.viewModelScope, null)
        assertEquals(true, expanded.value)
    }
}
