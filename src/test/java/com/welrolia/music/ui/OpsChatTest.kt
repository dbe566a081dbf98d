/*
 * Runs MainActivity signed in as the admin and opens the ops screen from Home. The tests then
 * cover key registration and approval, reloads on the server's push, a transcript that survives
 * activity recreation, and the clock-skew warning. launch signs in against a given base URL and
 * makes the playback service unbindable, so the activity runs without it. It then advances past
 * the splash, opens the screen and hands the scenario to the test body. The test keystore is
 * installed before each test.
 */
package com.welrolia.music.ui

import android.content.ComponentName
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.welrolia.music.data.remote.TestAndroidKeyStore
import com.welrolia.music.library.ViewModelHarness
import com.welrolia.music.ops.SkewedClockProxy
import com.welrolia.music.playback.AlterPlaybackService
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ops chat from MainActivity (Settings → "Ask Claude"), signed in as the admin, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OpsChatTest : ViewModelHarness() {
    /**
     * An empty rule: the activity comes from ActivityScenario, and the rule only finds the compose
     * content inside it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    /**
     * Both helpers match substrings in the unmerged tree, so text inside merged rows still counts.
     * shows takes a timeout for waits that need longer.
     */
    private fun shows(text: String, timeoutMs: Long = 30_000) = until(timeoutMs) { compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = until { compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

    /** From Home: the avatar, the library picker's Settings, the Operator row. */
    private fun openOps() {
        shows("All Tracks")
        // The avatar is found by its text, O.
        compose.onNodeWithText("O", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Settings", useUnmergedTree = true).performClick()
        // The row shows once the server has answered the ops ping; the list may recompose meanwhile.
        until {
            // runCatching turns a missing row or a failed scroll or click into another round of
            // until, instead of failing the test.
            runCatching {
                compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Ask Claude"))
                compose.onNodeWithText("Ask Claude", useUnmergedTree = true).performClick()
            }.isSuccess
        }
        shows("The ops line to the server")
    }

    private fun launch(baseUrl: String = server.baseUrl, body: (ActivityScenario<MainActivity>) -> Unit) {
        runBlocking { repo.signIn(server.adminToken, baseUrl) }
        // Declared unbindable, the playback service cannot be bound, so no playback service is
        // started in these tests.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, AlterPlaybackService::class.java))
        ActivityScenario.launch(MainActivity::class.java).use {
            // 3000 ms takes the main clock past the splash.
            compose.mainClock.advanceTimeBy(3000)
            openOps()
            body(it)
        }
    }

    @Test
    fun theScreenRegistersItsKeyAndApprovesAnotherPhone() = launch {
        // The screen's own key registers and turns active; singleOrNull keeps the wait false while
        // more than one key exists.
        until { server.state.opsKeys.values.singleOrNull()?.status == "active" }
        // A fresh P-256 pair gives the server another public key, sent as its base64-encoded X.509
        // form under the name Pixel.
        val other = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val asking = server.state.registerKey(Base64.getEncoder().encodeToString(other.public.encoded), "Pixel")
        // The key requests are listed through a signed call every 15 s.
        shows("is asking for access", 30_000)
        // Approving the request makes the server mark that key active, which the assertion below
        // reads.
        compose.onNodeWithText("Approve", useUnmergedTree = true).performClick()
        gone("is asking for access")
        assertEquals("active", server.state.opsKeys.getValue(asking.id).status)
    }

    @Test
    fun anOpsPushReloadsTheKeyRequests() = launch { scenario ->
        lateinit var vm: app.library.LibraryViewModel
        scenario.onActivity { vm = it.viewModel.value }
        // Waits on this value before the test leaves the screen.
        until { vm.lastSyncError.value == "active" }
        // off the screen, whose key pollers stop: only the server's "ops" push reloads the requests
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        gone("The ops line to the server")
        val other = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        server.state.registerKey(Base64.getEncoder().encodeToString(other.public.encoded), "Pixel")
        until { vm.opsKeys.value.any { it.name == "Pixel" } }
    }

    @Test
    fun aReplyJoinsTheTranscriptAndOutlivesRecreationUntilNewChat() = launch { scenario ->
        until { server.state.opsKeys.values.singleOrNull()?.status == "active" }
        // The field takes text once the key is active.
        until { runCatching { compose.onNode(hasSetTextAction()).performTextInput("how is the disk?") }.isSuccess }
        until { runCatching { compose.onNodeWithContentDescription("Send", useUnmergedTree = true).performClick() }.isSuccess }
        shows("Stand-in server, no assistant behind it")
        // recreate destroys and rebuilds the activity, so the transcript must come back from state
        // kept outside the activity.
        scenario.recreate()
        compose.mainClock.advanceTimeBy(3000)
        // After recreation the app may come back on Home or still on the ops screen; either is
        // accepted, and Home reopens the ops screen.
        until { compose.onAllNodes(hasText("All Tracks") or hasText("The ops line to the server")).fetchSemanticsNodes().isNotEmpty() }
        if (compose.onAllNodes(hasText("All Tracks")).fetchSemanticsNodes().isNotEmpty()) openOps()
        shows("how is the disk?")
        shows("Stand-in server, no assistant behind it")
        // New chat clears the transcript, so the earlier question disappears.
        compose.onNodeWithContentDescription("New chat", useUnmergedTree = true).performClick()
        gone("how is the disk?")
    }

    @Test
    fun aServerClockFiveMinutesOffShowsTheCardAndDisablesSending() {
        // The proxy puts the server's clock 300 s, five minutes, off from the phone's.
        val proxy = SkewedClockProxy(server.baseUrl, offsetSeconds = 300)
        try {
            launch(proxy.baseUrl) {
                shows("Your phone's clock is off")
                compose.onNode(hasText("Message Claude…")).assertIsNotEnabled()
                compose.onNodeWithContentDescription("Send").assertIsNotEnabled()
            }
        } finally {
            // Stops the proxy even when an assertion inside fails.
            proxy.stop()
        }
    }
}
