package com.welrolia.music.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import app.common.NotificationsScreen
import app.library.LibraryViewModel
import app.theme.ColorTokens
import app.ui.library.ColorBlockAction
import app.ui.library.SeekHandler
import kotlinx.coroutines.flow.first
import com.welrolia.music.library.ViewModelHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox behind the Home bell, drawn with the view model signed in as the admin against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HubScreensTest : ViewModelHarness() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun notificationOpensDevicesAndIsMarkedRead_markAllReadClearsTheCount() {
        val vm = signedIn()
        runBlocking { repo.openEnrollment("newbie", 30); repo.requestDevice("newbie", "Pixel") }
        vm.refreshNotifications()
        until { vm.retryCount.value == 2 }
        val calls = mutableListOf<String>()
        compose.setContent { NotificationsScreen(vm, { calls += "back" }, { calls += "devices" }, { calls += "update" }) }
        compose.onNodeWithText("New device for newbie").performClick()
        until { vm.retryCount.value == 1 }
        assertEquals(listOf("devices"), calls)
        compose.onNodeWithText("Mark all read").performClick()
        until { vm.retryCount.value == 0 }
    }

    @Test
    fun confirmedAccentColoursTheThemeAndSurvivesARestart() {
        val vm = signedIn()
        var primary = Color.Unspecified
        compose.setContent {
            val accent by vm.accentColor.collectAsState()
            ColorTokens.applyTheme(accent?.value?.toLong() ?: ColorTokens.defaultAccent) { primary = MaterialTheme.colorScheme.primary }
        }
        val backStack = SnapshotStateList<String>().apply { add("Home"); add("Settings"); add("AccentPicker") }
        compose.runOnIdle { ColorBlockAction(Color(0xFF3366FF).value.toLong(), SeekHandler(vm, backStack)).invoke() }
        compose.waitForIdle()
        assertEquals(Color(0xFF3366FF), primary)
        assertEquals(listOf("Home", "Settings"), backStack.toList())
        until { runBlocking { repo.settings.accent.first() } == "#3366FF" }
        val restarted = LibraryViewModel(app)
        until { restarted.accentColor.value == Color(0xFF3366FF) }
    }
}
