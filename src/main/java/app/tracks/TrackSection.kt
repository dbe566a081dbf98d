package app.tracks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.library.LibraryViewModel
import app.library.RequestDeviceJob
import app.library.StateSetter
import app.ui.library.ClickActionHandler
import app.ui.library.ComposableSingletonsSettings
import app.ui.library.InitialState
import app.ui.library.SectionItemContent
import app.ui.library.TrackTopBarSingletons
import app.ui.library.PairingResult
import app.ui.library.Refused
import app.ui.library.SecretSyncCoroutine
import app.ui.library.Waiting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Missing from the tree: the setup / sign-in screen PlayerOverlayContent shows while no device is
 * signed in (`TrackSection.show(viewModel)`), written from its present pieces (the field labels,
 * "Ask for access", "I already have a token", "Try again", "Connect"/"Connecting…", "I don't have a
 * token — ask the owner") and the jobs they launch; the labels are the first commit's slot contents
 * (ComposableSingletonsSettings, TrackTopBarSingletons) and SectionItemContent (the Connect button's). Two paths:
 * - ask for access: RequestDeviceJob sends the name on Alter and the device name; the code it
 *   returns is shown (the owner sees the same code on the approval card) while PollDeviceApprovalJob
 *   waits for the owner's decision and signs the device in (SecretSyncCoroutine); a refusal shows its message and "Try again";
 * - "I already have a token": server and device token, "Connect" is ClickActionHandler's token branch
 *   (SignInWithToken(token, server)); the view model's signInError is shown.
 * "Try again" and the toggle between the two forms are StateSetter's kinds 21, 23 (true) and 22 (false).
 * The jobs run in the view model's scope, as the screens launch them.
 */
object TrackSection {
    @JvmStatic
    @Composable
    fun show(viewModel: LibraryViewModel) {
        val uiState = viewModel.uiState.collectAsState()
        val ui by uiState
        val withTokenState = rememberSaveable { mutableStateOf(false) }
        val withToken by withTokenState
        var name by rememberSaveable { mutableStateOf("") }
        var device by rememberSaveable { mutableStateOf("") }
        val serverState = rememberSaveable { mutableStateOf("") }
        var server by serverState
        val tokenState = rememberSaveable { mutableStateOf("") }
        var token by tokenState
        val pairingState = remember { mutableStateOf<PairingResult>(InitialState) }
        var pairing by pairingState

        // The server field starts at the stored server address.
        LaunchedEffect(Unit) {
            if (server.isEmpty()) server = viewModel.libraryRepository.settings.currentBaseUrl()
        }
        // While a request waits, the first commit's SecretSyncCoroutine has its approval polled (SecretSubmitJob,
        // in the view model's scope); the result lands in the same state.
        val waiting = pairing as? Waiting
        LaunchedEffect(waiting) {
            if (waiting != null) {
                @Suppress("UNCHECKED_CAST")
                (SecretSyncCoroutine(viewModel, waiting, pairingState as runtime.ComposeState, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }

        Column(
            Modifier.fillMaxSize().padding(horizontal = 28.dp, vertical = 48.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text("Alter", fontSize = 32.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onBackground)
            if (!withToken) {
                when (val result = pairing) {
                    is Waiting -> {
                        Text("Your code", color = MaterialTheme.colorScheme.onBackground)
                        Text(result.code, fontSize = 40.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
                        Text("The owner sees the same code. This screen moves on once they approve it.",
                            color = MaterialTheme.colorScheme.onBackground)
                    }
                    is Refused -> {
                        Text(result.message, color = MaterialTheme.colorScheme.error)
                        Button(onClick = StateSetter(pairingState as M.a0_2, 21) as () -> Unit) { ComposableSingletonsSettings.retryButtonContent.invoke(this, currentComposer, 0) }
                    }
                    else -> {
                        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { ComposableSingletonsSettings.sectionHeaderContent.invoke(currentComposer, 0) }, singleLine = true)
                        OutlinedTextField(device, { device = it }, Modifier.fillMaxWidth(), label = { ComposableSingletonsSettings.switchRowContent.invoke(currentComposer, 0) }, singleLine = true)
                        Button(
                            onClick = {
                                viewModel.viewModelScope.launch {
                                    RequestDeviceJob(viewModel, name.trim(), device.trim()) { pairing = it }.execute()
                                }
                            },
                            enabled = name.isNotBlank() && device.isNotBlank(),
                        ) { ComposableSingletonsSettings.tokenTextContent.invoke(this, currentComposer, 0) }
                    }
                }
                TextButton(onClick = StateSetter(withTokenState as M.a0_2, 23) as () -> Unit) { ComposableSingletonsSettings.tokenButtonContent.invoke(this, currentComposer, 0) }
            } else {
                OutlinedTextField(server, { server = it }, Modifier.fillMaxWidth(), label = { TrackTopBarSingletons.`lambda$minus386110954`.invoke(currentComposer, 0) }, singleLine = true)
                OutlinedTextField(token, { token = it }, Modifier.fillMaxWidth(), label = { TrackTopBarSingletons.`lambda$10049485`.invoke(currentComposer, 0) }, singleLine = true)
                ui.signInError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Button(
                    onClick = ClickActionHandler(viewModel, tokenState as M.a0_2, serverState as M.a0_2, 5) as () -> Unit,
                    enabled = !ui.isSigningIn && token.isNotBlank() && server.isNotBlank(),
                ) { SectionItemContent(uiState as M.a0_2, 3).invoke(this, currentComposer, 0) }
                TextButton(onClick = StateSetter(withTokenState as M.a0_2, 22) as () -> Unit) { TrackTopBarSingletons.`lambda$minus1026013127`.invoke(this, currentComposer, 0) }
            }
        }
    }
}
