/*
 * Asks the server for a device pairing request under the given app and device names and reports
 * the outcome through onResult. Success yields Waiting with the request id, secret and code; the
 * id and secret are what PollDeviceApprovalJob takes. HTTP errors and other exceptions yield
 * Refused with a message for the user.
 */
package app.library

import app.ui.library.PairingResult
import app.ui.library.Refused
import app.ui.library.Waiting
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

internal class RequestDeviceJob(
    private val owner: LibraryViewModel,
    private val appName: String,
    private val deviceName: String,
    private val onResult: (PairingResult) -> Unit
) { suspend fun execute() {
    try {
        val it = owner.libraryRepository.requestDevice(appName, deviceName)
        onResult(
            Waiting(
                it.requestId,
                it.secret,
                it.code
            )
        )
    } catch (error: HttpException) {
        // Only error.code() equal to 403 gets the setup-closed message; anything else reads as
        // unreachable.
        onResult(
            Refused(
                if (error.code() == 403) {
                    "Setup is not open right now. Ask the owner to enable it, then try again."
                } else {
                    "Could not reach the server. Check your connection and try again."
                }
            )
        )
    } catch (error: CancellationException) {
        // Cancellation is rethrown before the generic catch below, so a cancelled request reports
        // nothing.
        throw error
    } catch (error: Exception) {
        onResult(Refused("Could not reach the server. Check your connection and try again."))
    }
} }
