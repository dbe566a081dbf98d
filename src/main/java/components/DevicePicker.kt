package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.library.ui.DevicePickerLambdas
import app.library.ui.PlaybackLambda
import app.library.ui.rememberOutputDevices

/**
 * The "Play on" output picker (NowPlayingScreen; its restart twin ComposableDispatchLambda 0 names
 * it AudioDevicePicker.deviceSelector). [selectedDevice] is the chosen AudioDeviceInfo id, null for
 * Automatic; [onSelect] gets a device id, or null for Automatic. The rows are PlaybackLambda kind 0's,
 * over the devices AudioDevicePicker's DeviceSelector lists.
 */
@Composable
fun DevicePicker(selectedDevice: Int?, onSelect: (Int?) -> Unit, onClose: () -> Unit) {
    val devices = rememberOutputDevices()
    AlertDialog(
        onDismissRequest = onClose,
        // The button's label and the title are the first commit's lambdas (DevicePickerLambdas).
        confirmButton = { TextButton(onClick = onClose) { DevicePickerLambdas.doneButton(this, currentComposer, 0) } },
        title = { DevicePickerLambdas.playOnTitle(currentComposer, 0) },
        // The rows are PlaybackLambda kind 0's (selection = the chosen id, source = onSelect, state = the devices).
        text = {
            @Suppress("UNCHECKED_CAST")
            (PlaybackLambda(selectedDevice, onSelect, devices, 0) as (Composer, Int) -> Unit)(currentComposer, 0)
        },
    )
}
