/*
 * Drives the app's PlaybackController through a real MediaController bound to a plain MediaSession
 * over an ExoPlayer, then checks what the player was given and what the server recorded. The
 * controller's future must be complete before TrackSelectionCoroutine receives it, and play runs
 * only after that wiring. The test passes if the whole list is queued with the picked track
 * current, its URI matches the repository's stream URL, and a "start" event for that track reaches
 * the server after a sync.
 */
package com.welrolia.music.playback

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import app.library.PlaybackController
import com.welrolia.music.library.ViewModelHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.ui.library.TrackSelectionCoroutine

/** The app's PlaybackController on a MediaController (here to a plain session in the test). */
@RunWith(RobolectricTestRunner::class)
class PlaybackControllerTest : ViewModelHarness() {
    @Test
    fun playQueuesTheListAroundTheTrackAndReportsAStart() {
        val vm = signedIn()
        val exo = ExoPlayer.Builder(app).build()
        val session = MediaSession.Builder(app, exo).build()
        val future = MediaController.Builder(app, session.token).buildAsync()
        // buildAsync completes later, so this wait lets future.get() below return at once.
        until { future.isDone }
        val playback = PlaybackController(vm, vm.viewModelScope)
        // TrackSelectionCoroutine is cast to a suspend function and run in the view model's scope
        // with the connected controller; null fills its third argument.
        run(vm) { (TrackSelectionCoroutine(playback, future.get(), null) as suspend (kotlinx.coroutines.CoroutineScope) -> Unit)(vm.viewModelScope) }

        val tracks = vm.tracks.value
        val picked = tracks[2]
        playback.play(picked, tracks)
        // The controller forwards play to the session asynchronously, so this waits for the full
        // list before reading the player; index 2 shows the list kept its order around the picked
        // tracks[2].
        until { exo.mediaItemCount == tracks.size }
        assertEquals(2, exo.currentMediaItemIndex)
        assertEquals(picked.id.toString(), exo.currentMediaItem!!.mediaId)
        // The expected URI is rebuilt from the repository's current base URL and quality, so any
        // quality change shows up here.
        val stream = runBlocking { repo.streamUrlFor(repo.baseUrlNow(), picked.id, repo.currentQuality()) }
        assertEquals(stream, exo.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(picked, playback.currentTrack)

        runBlocking { repo.sync() }                                   // the start reaches the server
        // The first of up to ten recent plays must be this track with event type "start".
        assertEquals(picked.id to "start", runBlocking { repo.recentPlays(10) }.first().let { it.trackId to it.eventType })
        session.release()
        exo.release()
    }
}
