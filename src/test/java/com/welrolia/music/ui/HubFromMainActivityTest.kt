package com.welrolia.music.ui

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import app.library.LibraryViewModel
import com.welrolia.music.data.Quality
import com.welrolia.music.library.ViewModelHarness
import com.welrolia.music.playback.AlterPlaybackService
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The routes behind the Home bell and the avatar's Settings, from MainActivity, signed in as the admin against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HubFromMainActivityTest : ViewModelHarness() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Waits for a node with one of the texts ('|' between) or that content description. */
    private fun shows(text: String) = until {
        compose.mainClock.advanceTimeBy(50)
        text.split('|').any { compose.onAllNodes(hasText(it, substring = true) or hasContentDescription(it)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Scrolls the screen's list to the first node with [text] (all of its text unless [part]; or that content description). */
    private fun reveal(text: String, part: Boolean = false): SemanticsMatcher {
        val matcher = hasText(text, substring = part) or hasContentDescription(text)
        compose.waitForIdle()
        if (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) {
            until { compose.mainClock.advanceTimeBy(50); compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
            until {
                compose.mainClock.advanceTimeBy(50)
                runCatching { compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(matcher) }.isSuccess
            }
        }
        return matcher
    }

    /** [reveal], then a click. */
    private fun tap(text: String, part: Boolean = false) {
        // (a list may still be filling in: its rows move under the scroll)
        until { runCatching { compose.onAllNodes(reveal(text, part)).onFirst().performClick() }.isSuccess }
        compose.mainClock.advanceTimeBy(600)
    }

    /** The system back (the activity's dispatcher: the shell's BackHandler). */
    private var scenarioBack: () -> Unit = {}

    /** The screen's back icon. */
    private fun back() = compose.onNodeWithContentDescription("Back").performClick()

    /** MainActivity signed in with [token], its splash passed and Home shown; [body] gets the activity's view model. */
    private fun home(token: String? = server.adminToken, body: (ActivityScenario<MainActivity>, LibraryViewModel) -> Unit) {
        if (token != null) runBlocking { repo.signIn(token, server.baseUrl) }
        shadowOf(app).declareComponentUnbindable(ComponentName(app, AlterPlaybackService::class.java))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.mainClock.advanceTimeBy(3000)
            shows("Home")
            var vm: LibraryViewModel? = null
            scenario.onActivity { vm = it.viewModel.value }
            scenarioBack = { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            try { body(scenario, vm!!) } catch (t: Throwable) { printScreen(compose, "failed"); throw t }
        }
    }


    private fun gone(text: String) = until {
        compose.mainClock.advanceTimeBy(50)
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty()
    }

    /** Home's avatar (the one-letter initial), then "Settings" in the library picker when there is one (two libraries here). */
    private fun settings() {
        compose.onNode(SemanticsMatcher("the avatar") { n -> n.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.length == 1 &&
            n.config.contains(SemanticsActions.OnClick) && SemanticsProperties.ContentDescription !in n.config }).performClick()
        shows("Whose library?|Appearance")
        if (compose.onAllNodesWithText("Whose library?").fetchSemanticsNodes().isNotEmpty()) compose.onNodeWithText("Settings").performClick()
        shows("Appearance")
    }

    /** The colour of the dot before the notification titled [title] (8 dp, 12 dp left of the title, 6 dp down). */
    private fun dot(scenario: ActivityScenario<MainActivity>, title: String): Color {
        compose.mainClock.advanceTimeBy(50)
        val node = compose.onAllNodes(hasText(title), useUnmergedTree = true).onFirst().fetchSemanticsNode()
        val dp = node.layoutInfo.density.density
        return Color(drawnWindow(scenario).getPixel((node.boundsInWindow.left - 16 * dp).toInt(), (node.boundsInWindow.top + 10 * dp).toInt()))
    }

    /** The theme's accent before the owner picks one. */
    private val defaultAccent = Color(0xFF7C5CFF)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bellCountsUnread_aNotificationOpensAndIsMarkedRead_markAllReadClearsTheCount() {
        runBlocking { repo.signIn(server.adminToken, server.baseUrl); repo.openEnrollment("newbie", 30); repo.requestDevice("newbie", "Pixel") }
        val update = "Version ${server.state.versionName} is ready"
        home(null) { scenario, vm ->
            shows("2 unread")
            compose.onNodeWithText("2").assertExists()
            compose.onNodeWithContentDescription("2 unread").performClick()
            shows(update)
            until { listOf(dot(scenario, "New device for newbie"), dot(scenario, update)) == listOf(defaultAccent, defaultAccent) }
            tap("New device for newbie")
            shows("Waiting for you")
            until { vm.retryCount.value == 1 }
            back()
            until { dot(scenario, "New device for newbie") != defaultAccent }
            tap("Mark all read")
            until { vm.retryCount.value == 0 }
            until { dot(scenario, update) != defaultAccent }
            assertTrue(server.state.notesOf(owner).all { it.read })
            // the update's notification opens Settings, where the update is offered
            tap(update)
            reveal("Update to ${server.state.versionName}", part = true)
            reveal("Version 1.0")   // the manifest's versionName
            scenarioBack()
            back()
            shows("All Tracks")
            // the bell shows only while something is unread (LibraryHeaderContent mode 0)
            gone("unread")
        }
    }

    /** A device request settled elsewhere counts as read in the inbox (no dot, "Handled"), though unread on the server, and no longer opens Devices. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aResolvedRequestsNotificationShowsHandledWithoutItsDot() {
        runBlocking { repo.signIn(server.adminToken, server.baseUrl); repo.openEnrollment("newbie", 30); repo.approveRequest(repo.requestDevice("newbie", "Pixel").requestId) }
        home(null) { scenario, _ ->
            shows("2 unread")
            compose.onNodeWithContentDescription("2 unread").performClick()
            shows("Handled")
            until { dot(scenario, "Version ${server.state.versionName} is ready") == defaultAccent }
            assertTrue(dot(scenario, "New device for newbie") != defaultAccent)
            tap("New device for newbie")
            shows("Mark all read")
            compose.onNodeWithText("Open setup for someone").assertDoesNotExist()
        }
    }

    @Test
    fun devicesApproveAPendingRequestAndOpenAndCloseASetupWindow() = home { _, _ ->
        settings()
        tap("Devices")
        shows("Setup is closed")
        compose.onNode(hasSetTextAction()).performTextInput("newbie")
        tap("Open")
        shows("Close now")
        gone("Setup is closed")
        val asked = runBlocking { repo.requestDevice("newbie", "Pixel") }
        back()
        tap("Devices")
        shows(asked.code)
        tap("Approve")
        gone(asked.code)
        val status = runBlocking { repo.requestStatus(asked.requestId, asked.secret) }
        assertEquals("approved", status.state)
        assertTrue(!status.token.isNullOrEmpty())
        tap("Close now")
        shows("Setup is closed")
        assertTrue(runBlocking { repo.enrollmentWindows() }.isEmpty())
    }

    /** The avatar's fill (the theme's primary colour), read above its initial from the drawn window. */
    private fun avatarColour(scenario: ActivityScenario<MainActivity>): Color {
        compose.waitForIdle()
        val box = compose.onNodeWithText("O").fetchSemanticsNode().boundsInWindow
        return Color(drawnWindow(scenario).getPixel(box.center.x.toInt(), (box.top + box.height / 8).toInt()))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun confirmedHexAccentColoursTheThemeAndSurvivesARestart() {
        val accent = Color(0xFF3366FF)
        home { scenario, _ ->
            until { compose.mainClock.advanceTimeBy(50); avatarColour(scenario) == defaultAccent }
            settings()
            tap("Accent colour")
            shows("Presets")
            back()
            gone("Presets")
            tap("Accent colour")
            shows("Presets")
            compose.onNode(hasSetTextAction() and hasText("Hex")).performTextClearance()
            compose.onNode(hasSetTextAction() and hasText("Hex")).performTextInput("#3366ff")
            tap("Apply")
            shows("Appearance")
            back()
            until { compose.mainClock.advanceTimeBy(50); compose.onAllNodesWithText("O").fetchSemanticsNodes().isNotEmpty() && avatarColour(scenario) == accent }
            // stored on the device and as the owner's preference on the server (the next session's library load applies it)
            until { runBlocking { repo.settings.accent.first() } == "#3366FF" }
            until { owner.prefs["accent"] == "#3366FF" }
        }
        home(null) { scenario, vm ->
            until { vm.accentColor.value == accent }
            until { compose.mainClock.advanceTimeBy(50); avatarColour(scenario) == accent }
        }
    }

    @Test
    fun dataSaverOnWifiChangesTheStreamQuality() = home { _, vm ->
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        until { vm.tracks.value.isNotEmpty() }
        val track = vm.tracks.value.first()
        settings()
        tap("Lossless")
        until { runBlocking { vm.buildQueueItem(track, null) }.streamUrl.endsWith("quality=original") }
        tap("Data saver") // the Wi-Fi row's chip (the switch below stays off)
        until { runBlocking { vm.buildQueueItem(track, null) }.streamUrl.endsWith("quality=low") }
        assertEquals(Quality.LOW to false, runBlocking { vm.qualityOnWifi.first() to vm.dataSaver.first() })
    }

    @Test
    fun reviewKeepsAndRemovesSetAsideTracks() = home { _, vm ->
        settings()
        reviewCount(3)
        // the start's loads done (a load still running would make Review's own skip and show the older list)
        until { !vm.busy.value && !vm.uiState.value.syncing }
        // one more set aside on the server: Review shows it by its own load as it opens
        synchronized(server.state) { server.state.run { quarantine[library(user(server.adminToken)).first { it.id !in quarantine && it.deletedAt == null }.id] = "duplicate" } }
        tap("Review set-aside tracks")
        shows("4 left")
        until { !vm.busy.value } // (a refresh asked for while one runs is skipped)
        tap("Keep")
        shows("3 left")
        assertEquals(3, runBlocking { repo.quarantine() }.items.size)
        tap("Remove all")
        shows("1 left")
        assertEquals(listOf("Harbour Lights (live)"), runBlocking { repo.quarantine() }.items.map { it.title })
        back()
        reviewCount(1)
    }

    /** Settings' "Review set-aside tracks" row shows [n] in its badge (revealed again while it waits: a failed run
     *  ended with the list at its top and the row off screen). */
    private fun reviewCount(n: Int) = until {
        compose.mainClock.advanceTimeBy(50)
        compose.onAllNodes(reveal("Review set-aside tracks") and hasText("$n")).fetchSemanticsNodes().isNotEmpty()
    }

    /** Settings in a window tall enough for the whole list: its rows in the first commit's order, the local library's counts. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun settingsListsItsRowsInOrder_withTheLocalLibrarysCounts() = home { _, vm ->
        settings()
        shows("Ask Claude")
        shows("Whose library this device is showing") // (the libraries may come in after the list)
        val rows = listOf("Settings", "Whose library this device is showing", "Appearance", "Accent colour", "Streaming quality",
            "On Wi-Fi", "On cellular", "Devices", "Review set-aside tracks", "Force the low tier everywhere", "Offline",
            "Downloaded tracks", "Operator", "Ask Claude", "App", "Synced tracks", "Signed in as", "Sync now", "Sign out")
        val texts = { compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }
            .map { n -> n.config[SemanticsProperties.Text].map { it.text } } }
        assertEquals(rows, texts().map { it.first() }.filter { it in rows })
        val counts = { texts().filter { it.size == 2 }.associate { it[0] to it[1] } }
        until { compose.mainClock.advanceTimeBy(50); counts()["Synced tracks"] == runBlocking { vm.libraryRepository.allTracks() }.size.toString() }
        assertEquals(runBlocking { vm.libraryRepository.observeDownloadedCount().first() }.toString(), counts()["Downloaded tracks"])
        assertEquals("owner", counts()["Signed in as"])
    }

    @Test
    fun whatsNewShownOnceAndDismissed_anOfferedUpdateIsDownloadedCheckedAndHandedToTheInstaller() {
        resetFileProviderRoots()
        val version = server.state.versionName
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
        home { _, vm ->
            shows("What's new in $version")
            compose.onNodeWithContentDescription("Dismiss").performClick()
            gone("What's new in $version")
            until { runBlocking { repo.settings.seenVersion.first() } == version }
            settings()
            tap("Update to $version", part = true)
            shows("Installing \u2014 the app restarts itself")
            until { !vm.busy.value }
            // (MainActivity's notification permission request comes first)
            val install = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            assertArrayEquals(server.state.apk, File(app.cacheDir, "updates/alter-music.apk").readBytes())
        }
        home(null) { _, vm ->
            until { vm.playerError.value != null }
            compose.waitForIdle()
            compose.onNodeWithText("What's new in $version").assertDoesNotExist()
        }
        resetFileProviderRoots()
    }

    @Test
    fun signOutReturnsToSetup_aMemberHasNoOpsRow() = home { _, vm ->
        val push = vm.pushJob!!   // the session's push listener
        settings()
        tap("Ask Claude")
        shows("Message Claude")
        scenarioBack()
        tap("Sign out")
        shows("Your name on Alter")
        assertNull(runBlocking { repo.settings.token.first() })
        assertTrue(push.isCancelled)
        tap("I already have a token")
        compose.onNode(hasSetTextAction() and hasText("Server")).performTextClearance()
        compose.onNode(hasSetTextAction() and hasText("Server")).performTextInput(server.baseUrl)
        compose.onNode(hasSetTextAction() and hasText("Device token")).performTextInput(server.memberToken)
        tap("Connect")
        gone("Device token")
        shows("guest")
        assertTrue(vm.pushJob!!.isActive)   // the new session's
        settings()
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Sign out"))
        compose.onNodeWithText("Synced tracks").assertExists()
        compose.onNodeWithText("Ask Claude").assertDoesNotExist()
    }

    // FileProvider keeps its roots per process, while Robolectric gives each test its own data folder.
    private fun resetFileProviderRoots() =
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

}
