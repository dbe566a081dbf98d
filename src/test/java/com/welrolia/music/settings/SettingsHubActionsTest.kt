package com.welrolia.music.settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.mutableStateOf
import app.library.CloseEnrollment
import app.library.checkOpsAvailability
import app.ui.library.PendingRequestAction
import app.ui.library.TextSubmitAction
import app.ui.library.ViewModelAction
import com.welrolia.music.data.Quality
import com.welrolia.music.library.ViewModelHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The settings hub's, the inbox's and the devices screen's actions (the first commit's action classes) on the view model against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubActionsTest : ViewModelHarness() {

    @Test
    fun devicesApproveARequestAndOpenAndCloseASetupWindow() {
        val vm = signedIn()
        TextSubmitAction(0, mutableStateOf(" newbie "), vm).invoke()
        until { vm.enrollmentWindows.value.map { it.username } == listOf("newbie") }
        val asked = runBlocking { repo.requestDevice("newbie", "Pixel") }
        vm.reloadAll()
        until { vm.pendingRequests.value.isNotEmpty() }
        PendingRequestAction(vm, vm.pendingRequests.value.single(), 0).invoke()
        until { vm.pendingRequests.value.isEmpty() }
        val status = runBlocking { repo.requestStatus(asked.requestId, asked.secret) }
        assertEquals("approved", status.state)
        assertTrue(!status.token.isNullOrEmpty())

        val window = vm.enrollmentWindows.value.single()
        run(vm) { kotlinx.coroutines.coroutineScope { CloseEnrollment(vm, window.id, null).invoke(this) } }
        assertTrue(vm.enrollmentWindows.value.isEmpty())
    }

    @Test
    fun dataSaverOnWifiLowersTheStreamQuality() {
        val vm = signedIn()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val track = vm.tracks.value.first()
        vm.setQuality(onWifi = Quality.ORIGINAL)
        until { runBlocking { vm.buildQueueItem(track, null) }.streamUrl.endsWith("quality=original") }
        vm.setQuality(onWifi = Quality.LOW)
        until { runBlocking { vm.buildQueueItem(track, null) }.streamUrl.endsWith("quality=low") }
    }

    @Test
    fun signOutReturnsToSetup_aMemberHasNoOpsRow() {
        val vm = signedIn()
        run(vm) { checkOpsAvailability(vm) }
        assertTrue(vm.isRefreshing.value)
        ViewModelAction(vm, 0).invoke()
        until { !vm.homeState.value.isReady }
        assertFalse(vm.homeState.value.isLoading)
        assertFalse(vm.isRefreshing.value)
        assertNull(runBlocking { repo.settings.token.first() })

        val member = signedIn(server.memberToken)
        run(member) { checkOpsAvailability(member) }
        assertFalse(member.isRefreshing.value)
    }
}
