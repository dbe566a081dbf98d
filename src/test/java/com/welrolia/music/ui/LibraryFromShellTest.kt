package com.welrolia.music.ui

import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The local library's screens from MainActivity, signed in as the owner against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LibraryFromShellTest : ShellHarness() {
    private fun serverTrack(title: String) = server.state.library(owner).first { it.title == title }
    private fun top(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot.top

    @Test
    fun home_showsTheGreetingTheSeededPlaylistAndFavorites() {
        // Home lists the recently played playlists
        server.state.createPlaylist(owner, "Road trip").apply { trackIds += serverTrack("Meridian").id }.lastPlayedAt = standin.now()
        server.state.rate(serverTrack("Lull").id, "favorited")
        launch()
        shows("Road trip")
        assertTrue(listOf("Late night", "Good morning", "Good afternoon", "Good evening").any { count(it) > 0 })
        shows("owner")
        shows("1 ›")
        tap("Favorites")
        shows("Lull")
        // the playlist card opens its playlist, "All Tracks" the Library
        tap("Home"); assertEquals(0, count("Meridian")); tap("Road trip"); shows("Meridian")
        tap("Home"); tap("All Tracks"); shows("Your Library")
    }

    @Test
    fun discoveryWeeklyCard_opensTheWeeksPicks_andIsGoneOnceSeen() {
        val week = server.state.discovery(owner)
        launch()
        tap("Your Discovery Weekly is here")
        shows("${week.picks.size} songs"); shows(server.state.tracks.getValue(week.picks[0].trackId).title)   // the picks' playlist
        until { runBlocking { vm.libraryRepository.settings.seenDiscoveryWeek.first() } == week.week }   // the tap saved the week
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        until { count("All Tracks") > 0 && count("Your Discovery Weekly is here") == 0 }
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
        // the field's clear icon empties it
        compose.onNode(hasContentDescription("Clear")).performClick()
        until { count("rook") == 0 }
        shows("Search your library")
    }

    @Test
    fun playlists_discoveryShowsItsPickReasons_aNewOneIsMadeInItsDialog_isEmpty_andIsDeleted() {
        launch()
        tap("Library"); tap("Playlists")
        shows("Discovery", substring = true)
        val discovery = synchronized(server.state) { server.state.discovery(owner) }
        tap(server.state.playlists.getValue(discovery.playlistId).name)
        val pick = discovery.picks[0]
        shows(server.state.tracks.getValue(pick.trackId).title); shows(pick.reason)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        fun names() = synchronized(server.state) { server.state.playlistsOf(owner).map { it.name } }
        val before = names()
        // the dialog: Create is off while the name is blank, Cancel makes nothing
        tap("New playlist")
        compose.onNode(hasText("Create") and hasClickAction()).assertIsNotEnabled()
        tap("Cancel")
        until { count("Create") == 0 }
        tap("New playlist")
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Mix 1")
        tap("Create")
        until { names() == before + "Mix 1" }
        until { count("Create") == 0 }   // the dialog is gone
        shows("0 songs")
        tap("Mix 1")
        until { count("Your Library") == 0 }
        shows("This playlist is empty.")
        assertEquals(0, count("Play"))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shows("Your Library")
        val deletes = compose.onAllNodes(hasContentDescription("Delete"))
        deletes[deletes.fetchSemanticsNodes().size - 1].performClick()   // the new playlist is listed last
        shows("Delete \"Mix 1\"?"); shows("The songs stay in your library.")
        tap("Delete")
        until { names() == before }
        until { count("Mix 1") == 0 }
    }

    /** The window's pixels at [points] (x, y pairs), as drawn. */
    private fun pixels(vararg points: Float): List<Int> =
        drawnWindow(scenario).let { bitmap -> points.toList().chunked(2) { (x, y) -> bitmap.getPixel(x.toInt(), y.toInt()) } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun artistPage_showsTheArtist_followsThenUnfollows_andAnAlbumRowOpensTheAlbum() {
        launch()
        tap("Library"); tap("Artists"); tap("Pell & Rook")
        until { count("Your Library") == 0 }
        val tracks = server.state.library(owner).filter { it.albumArtist == "Pell & Rook" }
        shows("${tracks.map { it.album }.distinct().size} albums · ${tracks.size} songs")
        // the round artwork above the name: the cover's diagonal blend, not the flat placeholder or the header's vertical gradient
        val dp = app.resources.displayMetrics.density
        val name = compose.onAllNodes(hasText("Pell & Rook"))[0].fetchSemanticsNode().boundsInWindow
        val y = name.top - 91 * dp
        until { pixels(name.center.x - 30 * dp, y, name.center.x + 30 * dp, y).distinct().size == 2 }
        fun follows() = synchronized(server.state) { server.state.follows[owner.id].orEmpty().map { it.name } }
        compose.onAllNodes(hasContentDescription("More"))[0].performClick(); tap("Follow")
        until { "Pell & Rook" in follows() }
        compose.onAllNodes(hasContentDescription("More"))[0].performClick(); tap("Unfollow")
        until { "Pell & Rook" !in follows() }
        tap("Live at the Quay")   // the first by year
        shows("Pell & Rook · 2019 · 1 songs", substring = true)
    }

    @Test
    fun pullToRefresh_syncsWhatTheServerAdded() {
        launch()
        // past the session's first sync and the shell's startup (an effect: the composition runs): what runs now keeps running or ends
        until { compose.waitForIdle(); vm.libraryChoices.value.size > 1 && vm.pushJob != null }
        val running = jobs(vm)
        tap("Library")
        shows("Field Lines"); settled(vm, running)   // the start's syncs and the route's own are over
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

    @Test
    fun switchingLibrary_fromTheHomeAvatar_replacesWhatIsShown() {
        launch()
        until { compose.waitForIdle(); vm.libraryChoices.value.size > 1 && vm.pushJob != null }   // as above
        val running = jobs(vm)
        settled(vm, running)   // the start's syncs
        tap("O"); tap("Guest")
        settled(vm, running)   // the switch and the refreshes it starts, before the Library's own sync
        assertEquals("guest", vm.libraryChoices.value.single { it.active }.username)
        tap("Library"); tap("Albums")
        shows("Paper Moons")
        assertEquals(0, count("Field Lines"))
        settled(vm, running)
    }

    @Test
    fun theHomeAvatar_withOneLibrary_opensSettings() {
        server.state.users.values.removeIf { it.username == "guest" }
        launch()
        shows("All Tracks")
        tap("O")
        shows("Appearance")
        assertEquals(0, count("Whose library?"))
    }
}
