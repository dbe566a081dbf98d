/*
 * Restores the saved ops transcript, flags clock drift from the server, makes sure this device has
 * an ops key and starts the background job that matches the key's status. syncing is reset in
 * finally, even if a step throws.
 */
package app.library

import android.os.Build
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

public suspend fun LibraryViewModel.opsKeySyncCoroutine() {
    try {
        transcript.value = libraryRepository.settings.opsTranscript
            .first()
            ?.let {
                // A transcript that fails to decode becomes an empty list instead of throwing.
                runCatching {
                    json.decodeFromString(ListSerializer(OpsMessage.serializer()), it)
                }.getOrNull()
            }.orEmpty()
        // Times are compared in seconds, so a gap over 240 (for example 1000 against 1300) marks
        // the time stale, and a null epoch leaves the flag as it is.
        libraryRepository.opsServerEpoch()?.let { t ->
            serverTimeStale.value = kotlin.math.abs(
                t.toLong() - (System.currentTimeMillis() / 1000L)
            ) > 240L
        }
        val key = libraryRepository.opsEnsureKey(
            Build.MODEL + " (Example Player)"
        )
        lastSyncError.value = key?.status ?: "error"
        when (key?.status) {
            "active" -> {
                viewModelScope.launch { refreshOpsKeys() }
                activeJob?.cancel()
                activeJob = viewModelScope.launch { refreshActiveStatePeriodically() }
            }
            "pending" -> {
                pendingJob?.cancel()
                pendingJob = viewModelScope.launch { pollOpsKeyStatus() }
            }
        }
    } finally {
        syncing = false
    }
}
