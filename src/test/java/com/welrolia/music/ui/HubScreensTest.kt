package com.welrolia.music.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.common.NotificationsScreen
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
}
