/*
 * Covers the view model's session lifecycle against the StandInServer: starting from a stored
 * session, token sign-in and sign-out, and device pairing. In pairing, the owner first opens an
 * enrollment window for a username. The device then asks with RequestDeviceJob, and the owner
 * approves or denies it from the pending list. PollDeviceApprovalJob then either signs the device
 * in or reports a refusal. Pairing results arrive through the PairingResult callback, which is
 * captured in a local and cast to Waiting or Refused.
 */
package com.welrolia.music.library

import app.library.LibraryUiState
import app.library.PollDeviceApprovalJob
import app.library.RequestDeviceJob
import app.library.approveOrDenyRequest
import app.library.closeEnrollment
import app.library.openEnrollment
import app.library.refreshRequests
import app.library.signInWithToken
import app.library.signOutUser
import app.ui.library.PairingResult
import app.ui.library.Refused
import app.ui.library.Waiting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start, sync, sign-in (token, device request), sign-out and the admin's device approvals. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest : ViewModelHarness() {

    @Test
    fun startWithAStoredSessionSyncsTheLibraryAndOpensTheApp() {
        // The session was signed in with the admin token, so the username is owner.
        val vm = signedIn()
        val state = vm.uiState.value
        assertEquals("owner", state.username)
        assertNull(state.syncError)
        assertEquals(listOf(false, true), vm.homeState.value.let { listOf(it.isLoading, it.isReady) })
        assertTrue("Harbour Lights" in vm.albums.value)

        // The same sync with the server gone reports the failure in the state.
        server.stop()
        // The sync is awaited. With the server stopped, it must record the failure in the state,
        // since run would rethrow anything the job threw.
        run(vm) { vm.sync() }
        assertTrue(vm.uiState.value.syncError!!.startsWith("Sync failed:"))
    }

    @Test
    fun signInWithATokenThenSignOut() {
        // With no stored session, the app is not ready once loading ends.
        val vm = viewModel()
        until { !vm.homeState.value.isLoading }
        assertFalse(vm.homeState.value.isReady)

        var ok: Boolean? = null
        // A bad token reports false through the callback and sets a Could not connect error.
        vm.signInWithToken("not-a-token", server.baseUrl) { ok = it }
        until { ok != null }
        assertFalse(ok!!)
        assertTrue(vm.uiState.value.signInError!!.startsWith("Could not connect:"))

        ok = null
        // The member token, with spaces around it, still signs in, and it belongs to the guest
        // user.
        vm.signInWithToken(" ${server.memberToken} ", server.baseUrl) { ok = it }
        until { ok != null && vm.tracks.value.isNotEmpty() }
        assertTrue(ok!!)
        assertEquals("guest", vm.uiState.value.username)
        assertTrue(vm.homeState.value.isReady)
        assertTrue("Paper Moons" in vm.albums.value)

        vm.signOutUser()
        // Sign-out returns the state to its default, apart from the synced track count.
        until { vm.uiState.value == LibraryUiState(syncedTracks = vm.tracks.value.size) } // (the local library stays)
        assertFalse(vm.homeState.value.isReady)
        assertNull(runBlocking { repo.settings.currentToken() })
    }

    @Test
    fun deviceRequestApprovedByTheOwnerSignsTheDeviceIn() {
        val vm = signedIn()
        // This opens a window for newbie, and the request below is accepted while it is open.
        run(vm) { openEnrollment(vm, "newbie", 30) }
        assertEquals(listOf("newbie"), vm.enrollmentWindows.value.map { it.username })

        var result: PairingResult? = null
        // The request answers Waiting, carrying a code, a request id and a secret.
        run(vm) { RequestDeviceJob(vm, "newbie", "Pixel", { result = it }).execute() }
        val waiting = result as Waiting
        run(vm) { refreshRequests(vm) }
        val pending = vm.pendingRequests.value.single()
        // The owner's pending list shows the same code the device was given.
        assertEquals(waiting.code, pending.code)
        assertEquals("Pixel", pending.deviceName)

        run(vm) { approveOrDenyRequest(vm, true, pending.id) }
        assertTrue(vm.pendingRequests.value.isEmpty())
        // After approval, polling with the request id and secret signs the device in as newbie and
        // stores that name.
        run(vm) { PollDeviceApprovalJob(vm, waiting.requestId, waiting.secret, { result = it }).execute() }
        assertEquals("newbie", vm.uiState.value.username)
        assertEquals("newbie", runBlocking { repo.settings.username.first() })
    }

    @Test
    fun deviceRequestsRefusedWithoutAWindowOrWhenDenied() {
        val vm = signedIn()
        var result: PairingResult? = null
        run(vm) { RequestDeviceJob(vm, "stranger", "Phone", { result = it }).execute() }
        // With no window open for stranger, the request is refused at once.
        assertEquals("Setup is not open right now. Ask the owner to enable it, then try again.", (result as Refused).message)

        run(vm) { openEnrollment(vm, "stranger", 30) }
        run(vm) { RequestDeviceJob(vm, "stranger", "Phone", { result = it }).execute() }
        val waiting = result as Waiting
        // The request is denied by its id, and the next poll reports the refusal.
        run(vm) { approveOrDenyRequest(vm, false, waiting.requestId) }
        run(vm) { PollDeviceApprovalJob(vm, waiting.requestId, waiting.secret, { result = it }).execute() }
        assertEquals("The owner turned this request down.", (result as Refused).message)

        // Closing the only window by its id empties the list.
        run(vm) { closeEnrollment(vm, vm.enrollmentWindows.value.single().id) }
        assertTrue(vm.enrollmentWindows.value.isEmpty())
    }
}
