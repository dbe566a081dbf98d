package components

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.library.ui.deviceTypeLabel
import app.library.ui.listItem
import app.library.ui.supportedTypes
import app.ui.library.PlayerIcons

/**
 * The "Play on" output picker (NowPlayingScreen; its restart twin ComposableDispatchLambda 0 names
 * it AudioDevicePicker.deviceSelector). [selectedDevice] is the chosen AudioDeviceInfo id, null for
 * Automatic; [onSelect] gets a device id, or null for Automatic. Rows as PlaybackLambda kind 0 draws
 * them, with AudioDevicePicker's listItem and the devices its DeviceSelector lists.
 */
@Composable
fun DevicePicker(selectedDevice: Int?, onSelect: (Int?) -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    val devices = remember {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            .filter { it.type in supportedTypes }
            .distinctBy { "${it.productName}${it.type}" }
    }
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text("Done") } },
        title = { Text("Play on") },
        text = {
            Column {
                listItem("Automatic", "Follow the phone's routing", Icons.Filled.Refresh, selectedDevice == null) { onSelect(null) }
                for (device in devices) {
                    // The built-in speaker is "This phone"; others go by product name unless it is blank.
                    val name = if (device.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) "This phone"
                    else device.productName?.toString()?.takeUnless { it.isBlank() } ?: deviceTypeLabel(device.type)
                    val icon = when (device.type) {
                        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> Icons.Filled.Phone
                        AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLE_HEADSET -> PlayerIcons.headphones
                        else -> Icons.Filled.Refresh
                    }
                    listItem(name, deviceTypeLabel(device.type), icon, selectedDevice == device.id) { onSelect(device.id) }
                }
            }
        },
    )
}
