/*
 * Polls a pairing request's status with its id and secret until it is approved, denied or expired.
 * An approval with a token signs in against the current base URL and reinitializes the owner. A
 * denial, an expiry or a failed sign-in reports a Refused result through onResult.
 */
package app.library

import app.ui.library.PairingResult
import app.ui.library.Refused
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal class PollDeviceApprovalJob(
    private val owner: LibraryViewModel,
    private val requestId: Long,
    private val secret: String,
    private val onResult: (PairingResult) -> Unit
) { suspend fun execute() {
    val repo = owner.libraryRepository
    // Polls until the request is decided; a failed status request is retried after a longer pause.
    while (true) {
        val status = try {
            repo.requestStatus(requestId, secret)
        } catch (error: Exception) {
            delay(5000L)
            continue
        }
        when (status.state) {
            "approved" -> {
                // An approved status without a token ends polling silently, and onResult is not
                // called.
                val handle = status.token ?: return
                try {
                    repo.signIn(handle, repo.settings.currentBaseUrl())
                    owner.initialize()
                } catch (error: CancellationException) {
                    // Cancellation is passed on, so stopping the job ends it instead of being
                    // reported as a sign-in failure.
                    throw error
                } catch (error: Exception) {
                    onResult(
                        Refused(
                            "Approved, but signing in failed: ${error.message ?: "unknown error"}. Try again in a moment."
                        )
                    )
                }
                return
            }
            "denied" -> {
                onResult(Refused("The owner turned this request down."))
                return
            }
            "expired" -> {
                onResult(Refused("That request expired. Ask again when setup is open."))
                return
            }
        }
        // Any other state is polled again after three seconds.
        delay(3000L)
    }
} }
