package com.welrolia.music.ui

import android.content.ComponentName
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import com.welrolia.music.data.Settings
import com.welrolia.music.data.dataStore
import com.welrolia.music.library.ViewModelHarness
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.welrolia.music.playback.AlterPlaybackService

/** The app from MainActivity: splash, the gate, the setup screen, sign-in into the shell. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ViewModelHarness() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun splashGivesWayToSetup_thenATokenSignsIn() {
        runBlocking { app.dataStore.edit { it[Settings.Keys.BASE_URL] = server.baseUrl } }
        // The media session is not this test's subject: its service refuses the binding.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, AlterPlaybackService::class.java))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Alter", useUnmergedTree = true).assertExists()
            shows("Your name on Alter")
            // The splash's sequence is 2.82 s, then it is gone.
            compose.mainClock.advanceTimeBy(3000)
            compose.onNodeWithContentDescription("alter / music", useUnmergedTree = true).assertDoesNotExist()
            compose.onNodeWithText("I already have a token").performClick()
            compose.onNode(hasSetTextAction() and hasText("Device token")).performTextInput(server.adminToken)
            compose.onNodeWithText("Connect").performClick()
            var ready = false
            until { it.onActivity { a -> ready = a.viewModel.value.homeState.value.isReady }; ready }
            until { compose.onAllNodes(hasText("Device token")).fetchSemanticsNodes().isEmpty() }
        }
    }
}
