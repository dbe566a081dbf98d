package com.welrolia.music.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import android.content.Intent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.core.content.FileProvider
import app.common.NotificationsScreen
import app.library.InstallingState
import app.library.checkAppVersion
import app.library.checkSeenVersion
import app.ui.library.QuarantineItemsContent
import app.ui.library.ReasonAction
import app.ui.library.TrackActionRunnable
import app.ui.library.UpdateSectionContent
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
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
        // the session's own library load applies the active library's accent first
        until { vm.accentColor.value == Color(0xFF7C5CFF) }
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

    @Test
    fun whatsNewShownOnceAndDismissed_updateRowDownloadsChecksAndHandsToTheInstaller() {
        resetFileProviderRoots()
        val vm = signedIn()
        val version = server.state.versionName
        vm.checkAppVersion(false)
        until { vm.playerError.value != null }
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
        run(vm) { vm.checkSeenVersion() }
        compose.setContent {
            ColorTokens.applyTheme(ColorTokens.defaultAccent) {
                LazyColumn {
                    item { UpdateSectionContent(vm, 0).invoke(this, currentComposer, 0) }
                    item { UpdateSectionContent(vm, 1).invoke(this, currentComposer, 0) }
                }
            }
        }
        compose.onNodeWithText("What's new in $version").assertExists()
        compose.onNodeWithContentDescription("Dismiss").performClick()
        compose.onNodeWithText("What's new in $version").assertDoesNotExist()
        until { runBlocking { repo.settings.seenVersion.first() } == version }
        run(vm) { vm.checkSeenVersion() }
        compose.onNodeWithText("What's new in $version").assertDoesNotExist()

        compose.onNodeWithText("Version $version").assertExists()
        compose.onNodeWithText("Update to $version \u2014 tap to install", substring = true).performClick()
        until { vm.pendingDelete.value == InstallingState && !vm.busy.value }
        compose.onNodeWithText("Installing \u2014 the app restarts itself").assertExists()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        resetFileProviderRoots()
    }

    @Test
    fun settingsReviewRowCountsTheSetAsideTracks_keepAndRemoveChangeTheServersList() {
        val vm = signedIn()
        vm.refreshQuarantine()
        until { vm.quarantine.value.items.size == 3 }
        var reviewOpened = 0
        compose.setContent {
            ColorTokens.applyTheme(ColorTokens.defaultAccent) {
                LazyColumn { item { QuarantineItemsContent(vm, { reviewOpened++ }, 1).invoke(this, currentComposer, 0) } }
            }
        }
        compose.onNodeWithText("3").assertExists()
        TrackActionRunnable(vm, vm.quarantine.value.items.single { it.reason == "low_bitrate" }, 0).invoke()
        until { vm.quarantine.value.items.size == 2 }
        compose.onNodeWithText("2").assertExists()
        ReasonAction(1, vm, "duplicate").invoke()
        until { vm.quarantine.value.items.isEmpty() }
        assertTrue(runBlocking { repo.quarantine() }.items.isEmpty())
        compose.onNodeWithText("2").assertDoesNotExist()
        compose.onNodeWithText("Review set-aside tracks").performClick()
        assertEquals(1, reviewOpened)
    }

    // FileProvider keeps its roots per process, while Robolectric gives each test its own data folder.
    private fun resetFileProviderRoots() =
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
}
