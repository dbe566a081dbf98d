package com.welrolia.music.ops

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import app.library.LibraryActions
import app.library.LibraryViewModel
import app.library.OpsMessage
import app.ui.library.TextSubmitAction
import com.welrolia.music.data.remote.TestAndroidKeyStore
import com.welrolia.music.library.ViewModelHarness
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lambdas.ReorderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.SyncFunction

/**
 * The ops screen's actions as OpsUi.OpsScreen builds them, through the view model against the
 * stand-in server, signed in as the admin: the entry effect (key sync), Approve, Send, New chat.
 */
@RunWith(RobolectricTestRunner::class)
class OpsScreenJobsTest : ViewModelHarness() {

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    /** The screen's DisposableEffect: `new LibraryActions(viewModel, 4)`. */
    private fun enter(vm: LibraryViewModel) = LibraryActions(vm, 4).invoke(DisposableEffectScope())

    @Test
    fun entryRegistersTheKeyAndApproveActivatesAnotherPhone() {
        val vm = signedIn()
        enter(vm)
        until { vm.lastSyncError.value == "active" }
        val own = server.state.opsKeys.values.single()
        assertTrue(own.name.endsWith(" (Example Player)"))

        // Another phone asks for access; the active-key refresher (15 s) lists it through a signed call.
        val other = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val asking = server.state.registerKey(Base64.getEncoder().encodeToString(other.public.encoded), "Pixel")
        assertEquals("pending", asking.status)
        until(30_000) { vm.opsKeys.value.isNotEmpty() }
        val request = vm.opsKeys.value.single()
        assertEquals("Pixel", request.name)

        ReorderFactory(vm, 8, request).invoke()
        until { vm.opsKeys.value.isEmpty() }
        assertEquals("active", server.state.opsKeys.getValue(request.keyId).status)
    }

    @Test
    fun sendGetsTheReplyWhichOutlivesTheViewModelUntilNewChat() {
        val vm = signedIn()
        enter(vm)
        until { vm.lastSyncError.value == "active" && !vm.syncing }

        val draft = mutableStateOf("  how is the disk?  ")
        TextSubmitAction(1, draft, vm).invoke()
        assertEquals("", draft.value)
        assertTrue(vm.isSyncing.value)
        // A second send while the reply is pending is dropped.
        draft.value = "and the fans?"
        TextSubmitAction(1, draft, vm).invoke()
        until { !vm.isSyncing.value }
        val transcript = vm.transcript.value
        assertEquals(listOf("user", "claude"), transcript.map { it.role })
        assertEquals(OpsMessage("user", "how is the disk?"), transcript.first())

        // A new view model (the activity recreated) loads the stored transcript on entering.
        val again = LibraryViewModel(app)
        enter(again)
        until { again.transcript.value.isNotEmpty() }
        assertEquals(transcript, again.transcript.value)

        SyncFunction(0, again, LibraryViewModel::class.java, "opsNewChat", "opsNewChat()V", 0, 8).invoke()
        until { again.transcript.value.isEmpty() }
        until { runBlocking { repo.settings.opsSessionId.first() == null && repo.settings.opsTranscript.first() == null } }
    }
}
