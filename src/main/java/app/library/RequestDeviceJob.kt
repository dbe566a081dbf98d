package app.library

import y4.p_2

internal class RequestDeviceJob(
    private val owner: LibraryViewModel,
    private val appName: String,
    private val deviceName: String,
    private val onResult: (DeviceAuthUi) -> Unit
) { suspend fun execute() {
    try {
        // The id, secret and code move into the waiting state.
        val it = owner.libraryRepository.requestDevice(appName, deviceName)
        onResult(
            DeviceAuthUi.Waiting(
                requestId = it.requestId,
                secret = it.secret,
                code = it.code
            )
        )
    } catch (error: p_2) {
        // Only error.i equal to 403 gets the setup-closed message; anything else reads as
        // unreachable.
        onResult(
            DeviceAuthUi.Refused(
                if (error.i == 403) {
                    "Setup is not open right now. Ask the owner to enable it, then try again."
                } else {
                    "Could not reach the server. Check your connection and try again."
                }
            )
        )
    } catch (error: Exception) {
        // Any other failure shares the unreachable-server message.
        onResult(DeviceAuthUi.Refused("Could not reach the server. Check your connection and try again."))
    }
} }
