/*
 * Runs the ops chat jobs in order against a signed-in view model. First comes the availability
 * check, then the key sync, then one chat message whose exchange must land in the transcript.
 */
package com.welrolia.music.library

import app.library.OpsMessage
import app.library.checkOpsAvailability
import app.library.opsKeySyncCoroutine
import app.library.runOpsChat
import com.welrolia.music.data.remote.TestAndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ops chat: availability, this device's key, a message and the server's reply in the transcript. */
@RunWith(RobolectricTestRunner::class)
class OpsJobsTest : ViewModelHarness() {

    @Test
    fun chatReplyLandsInTheTranscript() {
        // The key store is installed before signedIn builds the view model.
        TestAndroidKeyStore.install()
        val vm = signedIn()
        run(vm) { checkOpsAvailability(vm) }
        assertTrue(vm.isRefreshing.value)
        run(vm) { vm.opsKeySyncCoroutine() }
        assertEquals("active", vm.lastSyncError.value)
        assertFalse(vm.serverTimeStale.value)

        // The flag is raised by hand so the test can see runOpsChat lower it once the reply is in.
        vm.isSyncing.value = true
        run(vm) { runOpsChat(vm, "how is the disk?") }
        val transcript = vm.transcript.value
        assertEquals(OpsMessage("user", "how is the disk?"), transcript.first())
        assertEquals("claude", transcript.last().role)
        assertTrue(transcript.last().text.isNotBlank())
        assertFalse(vm.isSyncing.value)
    }
}
