/*
 * Drives MainActivity through ShellHarness. Each test launches the app, either with no token or
 * with the default, and with the splash only where asked. It then finds nodes by text or content
 * description and taps them while the test server answers the sign-ins. The first three tests
 * cover the setup screen's token path and device-request path, and they check the username on vm
 * at the end. The last test walks the bottom bar and the back paths from the album and artist
 * screens. Steps wait on visible text, except the splash, whose time is advanced on the compose
 * main clock.
 */
package com.welrolia.music.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app from MainActivity: splash, the gate, the setup screen's two sign-ins, the shell's routes and back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ShellHarness() {
    /**
     * Matches only editable nodes that carry the label, so a field is never confused with plain
     * text of the same words.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))
    /**
     * Waits on each of the three bottom-bar labels in turn.
     */
    private fun bottomBar() = listOf("Home", "Get", "Library").forEach { shows(it) }

    @Test
    fun splashGivesWayToSetup_aWrongTokenShowsTheMessage_theRightOneReachesTheShell() {
        launch(token = null, splash = true)
        compose.onNodeWithContentDescription("Alter", useUnmergedTree = true).assertExists()
        shows("Your name on Alter")
        // The splash's sequence is 2.82 s, then it is gone.
        compose.mainClock.advanceTimeBy(3000)
        compose.onNodeWithContentDescription("alter / music", useUnmergedTree = true).assertDoesNotExist()
        tap("I already have a token")
        field("Device token").performTextInput("not-a-token")
        tap("Connect")
        shows("Could not connect:", substring = true)
        // Replacement rather than input, so the bad token typed earlier is not left in front of
        // the admin token.
        field("Device token").performTextReplacement(server.adminToken)
        tap("Connect")
        shows("All Tracks")
        bottomBar()
        // Signing in with the admin token yields the owner's name.
        assertEquals("owner", vm.uiState.value.username)
    }

    @Test
    fun theConnectButtonShowsConnectingWhileASignInRuns() {
        launch(token = null)
        tap("I already have a token")
        // a server that takes the connection and never answers: the sign-in runs until the socket closes
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            field("Server").performTextReplacement("http://${silent.inetAddress.hostAddress}:${silent.localPort}")
            field("Device token").performTextInput(server.adminToken)
            tap("Connect")
            shows("Connecting\u2026")
        }
        // Once use has closed the socket, the request fails: the error message shows and the
        // button returns to its Connect label.
        shows("Could not connect:", substring = true)
        shows("Connect")
    }

    @Test
    fun aRefusedRequestsTryAgainReturnsToTheForm_aDeviceRequestShowsItsCode_andSignsInOnceTheOwnerApproves() {
        launch(token = null)
        // the token form and back (StateSetter 23 / 22)
        tap("I already have a token")
        tap("I don't have a token \u2014 ask the owner")
        field("Your name on Alter").performTextInput("newbie")
        field("Name this device").performTextInput("Pixel")
        // setup is closed: the request is refused with the server's message, "Try again" (StateSetter 21) goes back
        tap("Ask for access")
        shows("Setup is not open right now.", substring = true)
        tap("Try again")
        // Opens the setup window for this name, after which the same request is accepted.
        server.state.openWindow("newbie", 30)
        tap("Ask for access")
        // The request reaches the server asynchronously, and single() fails if more than one is
        // pending.
        until { server.state.pendingRequests().isNotEmpty() }
        val request = server.state.pendingRequests().single()
        shows(request.code)
        // Approval on the server's side is what lets the waiting screen finish signing in.
        server.state.decide(request.id, true)
        shows("All Tracks")
        bottomBar()
        assertEquals("newbie", vm.uiState.value.username)
    }

    @Test
    fun theBottomBarSwitchesRoutes_andBackPopsThem() {
        launch()
        shows("All Tracks")
        tap("Get"); shows("Search all of music")
        tap("Library"); tap("Albums"); tap("Field Lines")
        shows("Northern Aster · 2024", substring = true)
        // System back from the album pops to the library route instead of leaving the activity.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shows("Your Library")
        tap("Artists"); tap("Pell & Rook"); tap("Live at the Quay")
        shows("Pell & Rook · 2019", substring = true)
        compose.onNodeWithContentDescription("Back", useUnmergedTree = true).performClick()   // the album header's back icon
        // Waits for the album header to go before the second back, so that tap hits the artist
        // header's icon rather than the album's again.
        until { count("Pell & Rook · 2019", substring = true) == 0 }
        compose.onNodeWithContentDescription("Back", useUnmergedTree = true).performClick()   // the artist header's
        shows("Your Library")
        tap("Home"); shows("All Tracks")
    }
}
