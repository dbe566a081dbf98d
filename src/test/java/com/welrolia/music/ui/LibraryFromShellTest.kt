package com.welrolia.music.ui

import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 13: the local library's screens from MainActivity, signed in as the owner against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LibraryFromShellTest : ShellHarness() {
    private val owner get() = server.state.users.values.first { it.username == "owner" }
    private fun serverTrack(title: String) = server.state.library(owner).first { it.title == title }
    private fun top(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot.top

    @Test
    fun home_showsTheGreetingTheSeededPlaylistAndFavorites() {
        // Home lists the recently played playlists
        server.state.createPlaylist(owner, "Road trip").lastPlayedAt = standin.now()
        server.state.rate(serverTrack("Lull").id, "favorited")
        launch()
        shows("Road trip")
        assertTrue(listOf("Late night", "Good morning", "Good afternoon", "Good evening").any { count(it) > 0 })
        shows("1 ›")
        tap("Favorites")
        shows("Lull")
    }

    @Test
    fun libraryTabs_listTheServersLibrary_filterAndSortChangeTheList() {
        server.state.rate(serverTrack("Rope and Tide").id, "favorited")
        server.state.rate(serverTrack("Lamplighter").id, "disliked")
        launch()
        tap("Library")
        tap("Playlists"); shows("Discovery", substring = true)
        tap("Artists"); shows("Pell & Rook"); shows("Northern Aster")
        assertTrue(top("Northern Aster") < top("Pell & Rook"))
        tap("A–Z"); shows("Z–A")
        until { top("Pell & Rook") < top("Northern Aster") }
        // a word of the artist finds its tracks
        compose.onNode(hasSetTextAction()).performTextInput("rook")
        until { count("Northern Aster") == 0 }
        shows("Pell & Rook")
        tap("Albums"); shows("Harbour Lights"); assertEquals(0, count("Field Lines"))
        tap("Songs"); shows("Rope and Tide"); assertEquals(0, count("Meridian"))
        tap("Favorites"); shows("Rope and Tide")
        tap("Disliked"); shows("Lamplighter")
    }

    @Test
    fun playlist_isCreatedShownAndDeleted() {
        launch()
        tap("Library"); tap("Playlists"); tap("New playlist")
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput("Night drive")
        tap("Create")
        until { server.state.playlistsOf(owner).any { it.name == "Night drive" } }
        until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }   // the dialog is gone
        tap("Night drive")
        until { count("Your Library") == 0 }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shows("Your Library")
        val deletes = compose.onAllNodes(hasContentDescription("Delete"))
        deletes[deletes.fetchSemanticsNodes().size - 1].performClick()   // the new playlist is listed last
        shows("Delete \"Night drive\"?")
        tap("Delete")
        until { server.state.playlistsOf(owner).none { it.name == "Night drive" } }
        until { count("Night drive") == 0 }
    }

    @Test
    fun pullToRefresh_syncsWhatTheServerAdded() {
        launch()
        // past the session's first sync and the shell's startup (an effect: the composition runs): what runs now keeps running or ends
        until { compose.waitForIdle(); vm.libraryChoices.value.size > 1 && vm.pushJob != null }
        val running = jobs()
        tap("Library")
        shows("Field Lines"); settled(running)   // the start's syncs and the route's own are over
        val ferry = server.state.albums.values.first { it.title == "Night Ferry" }
        server.state.addTrack(owner.id, server.state.albumTracks(ferry.id).first { it.title == "Deck Lights" }, "test")
        compose.onNode(hasSetTextAction()).performTextInput("deck")
        compose.waitForIdle()
        assertEquals(0, count("Deck Lights"))
        // on the list (the first scrollable is the tabs' row, which scrolls sideways)
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))[0].performTouchInput { swipeDown() }
        shows("Deck Lights")
    }

    @Test
    fun aTrackAddedOnTheServer_showsOnItsPush() {
        launch()
        tap("Library")
        shows("Field Lines")
        until { server.push.listening > 0 }   // the session's push listener
        // the guest adds a track to the owner's library: the app's own request poller doesn't see it
        val guest = server.state.users.values.first { it.username == "guest" }
        val deck = server.state.catTracks.values.first { it.title == "Deck Lights" }
        val asked = SystemClock.uptimeMillis()
        synchronized(server.state) { server.state.chooseLibrary(guest, owner.id); server.state.requestGet(guest, "track", deck.id, "The Lanterns Club", "Deck Lights", null, null) }
        compose.onNode(hasSetTextAction()).performTextInput("deck")
        shows("Deck Lights")
        assertTrue(SystemClock.uptimeMillis() - asked < 10_000)   // the view model's poll is every 30 s
    }

    /** The view model's coroutines now running. */
    private fun jobs() = vm.viewModelScope.coroutineContext.job.children.filter { it.isActive }.toSet()

    /** Until no coroutine started since [running] is left and no sync or request is open (of overlapping syncs, the first to end lowers the flag). */
    private fun settled(running: Set<Job>) =
        until { jobs().all { it in running } && !vm.uiState.value.syncing && vm.libraryRepository.http.dispatcher.runningCallsCount() == 0 }

    @Test
    fun switchingLibrary_fromTheHomeAvatar_replacesWhatIsShown() {
        launch()
        until { compose.waitForIdle(); vm.libraryChoices.value.size > 1 && vm.pushJob != null }   // as above
        val running = jobs()
        settled(running)   // the start's syncs
        tap("O"); tap("Guest")
        settled(running)   // the switch and the refreshes it starts, before the Library's own sync
        assertEquals("guest", vm.libraryChoices.value.single { it.active }.username)
        tap("Library"); tap("Albums")
        shows("Paper Moons")
        assertEquals(0, count("Field Lines"))
        settled(running)
    }
}
