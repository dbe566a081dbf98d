package com.welrolia.music.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import app.library.LibraryViewModel
import app.theme.ColorTokens
import app.tracks.TrackSection
import com.welrolia.music.data.Settings
import com.welrolia.music.data.dataStore
import com.welrolia.music.library.ViewModelHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The setup / sign-in screen (TrackSection) on the view model against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SetupScreenTest : ViewModelHarness() {
    @get:Rule
    val compose = createComposeRule()

    private fun open(): LibraryViewModel {
        runBlocking { app.dataStore.edit { it[Settings.Keys.BASE_URL] = server.baseUrl } }
        val vm = LibraryViewModel(app)
        until { !vm.homeState.value.isLoading }
        compose.setContent { ColorTokens.applyTheme(ColorTokens.defaultAccent) { TrackSection.show(vm) } }
        return vm
    }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    private fun shows(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun serverAndTokenSignIn_aWrongTokenShowsTheMessage() {
        val vm = open()
        compose.onNodeWithText("I already have a token").performClick()
        field("Server").performTextReplacement(server.baseUrl)
        field("Device token").performTextInput("not-a-token")
        compose.onNodeWithText("Connect").performClick()
        shows("Could not connect:")

        field("Device token").performTextReplacement(server.memberToken)
        compose.onNodeWithText("Connect").performClick()
        until { vm.homeState.value.isReady }
        assertEquals("guest", vm.uiState.value.username)
    }
}
