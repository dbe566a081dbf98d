/*
 * Drives MainActivity's Get tab with Compose test finders while the server takes 1.5 s per step,
 * so requests stay visible while running. The search helper signs in, blocks the playback service
 * bind, passes the splash, waits for the view model's first sync and readiness, opens Get and
 * types the query before handing over. The tests then check an album request's progress, its
 * notification and the tracks it adds, cancelling a running request, that search results outlive
 * periodic refreshes, and following an artist and requesting from its album page.
 */
package com.welrolia.music.ui

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.welrolia.music.data.remote.CatalogDto
import com.welrolia.music.library.ViewModelHarness
import com.welrolia.music.playback.AlterPlaybackService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Get tab from MainActivity, signed in as the owner, against the stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
class GetTabTest : ViewModelHarness() {
    // A request takes several seconds: seen running (the poller looks every 2 s), cancelled while it runs, under load too.
    override val stepMillis: Long get() = 1500

    /**
     * The empty rule leaves launching to ActivityScenario and only provides the finders and the
     * main clock.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Substring matching on the unmerged tree finds text inside rows whose semantics are merged;
     * both helpers poll through until.
     */
    private fun shows(text: String) = until { compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = until { compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

    /** Signed in, MainActivity past its splash, the Get tab open and [query] typed into its search. */
    private fun search(query: String, body: (ActivityScenario<MainActivity>) -> Unit) {
        // Granted so notification 41 can be posted during a request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { repo.signIn(server.adminToken, server.baseUrl) }
        // Binds to AlterPlaybackService then fail under Robolectric, so the activity runs without
        // the playback service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, AlterPlaybackService::class.java))
        ActivityScenario.launch(MainActivity::class.java).use {
            // The main clock is moved 3 s past the splash before any screen text is looked for.
            compose.mainClock.advanceTimeBy(3000)
            shows("All Tracks")
            // The view model's start (its first sync) over before the search.
            var ready = false
            // onActivity only sets the flag; the lambda returns it for until to poll.
            until { it.onActivity { a -> ready = a.viewModel.value.homeState.value.isReady && !a.viewModel.value.uiState.value.syncing }; ready }
            compose.onNodeWithText("Get", useUnmergedTree = true).performClick()
            shows("Search for an artist or album to bring it in.")
            // onNode requires a single matching node, so the tab must show just one editable
            // field.
            compose.onNode(hasSetTextAction()).performTextInput(query)
            body(it)
        }
    }

    @Test
    fun getAnAlbumShowsProgressThenItIsInTheLibrary() = search("Night Ferry") {
        shows("The Lanterns Club")
        // [0] is the top result (the song "Night Ferry"), [1] the album
        compose.onAllNodesWithText("Get", useUnmergedTree = true)[1].performClick()
        // A percentage appears only while the request is running.
        shows("%")
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is posted asynchronously, so it is polled before its channel and title
        // are read.
        until { shadowOf(nm).getNotification(41) != null }
        val note = shadowOf(nm).getNotification(41)
        assertEquals("downloads", note.channelId)
        assertEquals("Adding Night Ferry", shadowOf(note).contentTitle)
        shows("In library")
        // The finished request refreshes the library and takes the notification down.
        var titles = emptySet<String>()
        // The view model learns of the new tracks only after the finished request refreshes it, so
        // this waits for all three.
        until { it.onActivity { a -> titles = a.viewModel.value.tracks.value.filter { t -> t.album == "Night Ferry" }.map { t -> t.title }.toSet() }; titles.size == 3 }
        assertEquals(setOf("Night Ferry", "Deck Lights", "Crossing"), titles)
        assertNull(shadowOf(nm).getNotification(41))
    }

    @Test
    fun cancelRemovesARunningRequest() = search("Low Orbit") {
        shows("Marisol Vane")
        // Taps the second Get button; the cleared field below then lists that request as running.
        compose.onAllNodesWithText("Get", useUnmergedTree = true)[1].performClick()
        // A blank query shows the requests.
        compose.onNode(hasSetTextAction()).performTextClearance()
        shows("Adding to your library")
        compose.onNodeWithContentDescription("Cancel", useUnmergedTree = true).performClick()
        gone("Adding to your library")
        // Cancelling keeps the request listed with state "cancelled" rather than deleting it, and
        // it is the only request.
        assertEquals(listOf("cancelled"), runBlocking { repo.catalogRequests() }.map { r -> r.state })
    }

    @Test
    fun aSearchStaysPastTheViewModelsRefreshes_aNewQueryReplacesIt_aClearedFieldStaysEmpty() = search("orbit") {
        lateinit var vm: app.library.LibraryViewModel
        // The view model is captured once so pastARefresh can watch its jobs.
        it.onActivity { a -> vm = a.viewModel.value }
        // The app's clock 30 s on, past the view model's next periodic sync and refreshes; then until they end.
        fun pastARefresh() {
            val running = jobs(vm)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            settled(vm, running)
        }
        shows("Low Orbit")
        // Run twice so results must survive consecutive refreshes, neither turning into "Nothing
        // found" nor being dropped.
        repeat(2) {
            pastARefresh()
            assertEquals(0, compose.onAllNodes(hasText("Nothing found", substring = true), useUnmergedTree = true).fetchSemanticsNodes().size)
            assertTrue(compose.onAllNodes(hasText("Low Orbit"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty())
        }
        // Replacement swaps the whole query rather than appending to "orbit".
        compose.onNode(hasSetTextAction()).performTextReplacement("tidewater")
        shows("Tidewater")
        gone("Low Orbit")
        compose.onNode(hasSetTextAction()).performTextClearance()
        pastARefresh()
        // After clearing, a refresh must leave the catalogue at the default CatalogDto instead of
        // rerunning the old search.
        assertEquals(CatalogDto(), vm.catalog.value)
        shows("Search for an artist or album to bring it in.")
    }

    /** Taps the "Get" level with the row that shows [title]. */
    private fun getBeside(title: String) {
        val row = compose.onNode(hasText(title), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val gets = compose.onAllNodes(hasText("Get") and hasClickAction())
        // Picks the clickable Get whose vertical bounds overlap the titled row; if none overlaps,
        // indexOfFirst gives -1 and the lookup fails the test.
        gets[gets.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top }].performClick()
    }

    @Test
    fun artistPageFollowsAndUnfollows_getsAnAlbumAndOpensIt_theAlbumPageGetsATrack() = search("lanterns") {
        // Requiring "albums" text and a click action selects the artist row rather than a track or
        // album row with the same name.
        val artistRow = hasText("The Lanterns Club") and hasText("albums", substring = true) and hasClickAction()
        // performScrollToNode throws until the row exists in the list, so runCatching lets until
        // retry.
        until { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(artistRow) }.isSuccess }
        compose.onNode(artistRow).performClick()
        compose.onNodeWithText("Follow", useUnmergedTree = true).performClick()
        shows("Unfollow")
        // The follow is read straight after Unfollow shows, while the unfollow below is polled
        // until the server list is empty.
        assertEquals(listOf("The Lanterns Club"), runBlocking { repo.follows() }.map { f -> f.name })
        compose.onNodeWithText("Unfollow", useUnmergedTree = true).performClick()
        shows("Follow")
        until { runBlocking { repo.follows() }.isEmpty() }
        // The album row (TrackActionFactory 5): its title and status; a tap opens the album page.
        shows("Night Ferry")
        compose.onNodeWithText("Night Ferry", useUnmergedTree = true).performClick()
        shows("Deck Lights")
        shows("Crossing")
        getBeside("Deck Lights")
        // The track request is polled on the server because it is filed after the tap returns.
        until { runBlocking { repo.catalogRequests() }.any { r -> r.kind == "track" && r.title == "Deck Lights" } }
        compose.onNodeWithText("‹ Back", useUnmergedTree = true).performClick()
        // Follow showing confirms the back link returned to the artist page.
        shows("Follow")
        getBeside("Night Ferry")
        shows("%")
        shows("In library")
        // The album request must end in state "done" on the server, in addition to the "In
        // library" label.
        assertTrue(runBlocking { repo.catalogRequests() }.any { r -> r.kind == "album" && r.album == "Night Ferry" && r.state == "done" })
    }
}
