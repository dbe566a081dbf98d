/*
 * Shows a dialog that lists the phone's current audio outputs of a fixed set of types and reports
 * which one the user taps. rememberOutputDevices asks AudioManager for output devices, keeps the
 * supported types and drops repeated entries. DeviceSelector puts that list in an AlertDialog with
 * one listItem row per device, using deviceTypeLabel for the labels. Tapping a row only passes its
 * AudioDeviceInfo to onPick, so the caller decides what to do with it, and both the Close button
 * and an outside dismiss call onDismiss.
 */
package app.library.ui

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens

/**
 * In-app audio output-device picker: lists the attached output devices of the
 * supported types and hands the tapped one to `onPick`.
 */

/** Output device types worth a row. */
val supportedTypes = setOf(
    AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
    AudioDeviceInfo.TYPE_WIRED_HEADSET,
    AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
    AudioDeviceInfo.TYPE_USB_HEADSET,
    AudioDeviceInfo.TYPE_USB_DEVICE,
    AudioDeviceInfo.TYPE_HEARING_AID,
    AudioDeviceInfo.TYPE_BLE_HEADSET,
    AudioDeviceInfo.TYPE_BLE_SPEAKER,
)

/** TYPE_* int -> a short, human label for the list row. */
fun deviceTypeLabel(type: Int): String = when (type) {
    // Several TYPE_* values share one label, so "Wired", "USB" and "Bluetooth LE" each cover two
    // device types.
    AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "Built-in speaker"
    AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET -> "Wired"
    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "Bluetooth"
    AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_HEADSET -> "USB"
    AudioDeviceInfo.TYPE_HEARING_AID -> "Hearing aid"
    AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER -> "Bluetooth LE"
    else -> "Audio device"
}

/**
 * [selectedType] is the [AudioDeviceInfo] TYPE_* int of the currently-selected
 * output, or null if unknown - used to mark the active row.
 */
@Composable
fun DeviceSelector(
    selectedType: Int?,
    onPick: (AudioDeviceInfo) -> Unit,
    onDismiss: () -> Unit,
) {
    // The list is read once, when the selector first enters composition, and is not read again
    // while it stays on screen.
    val devices = rememberOutputDevices()

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text("Audio output", fontWeight = FontWeight.SemiBold, fontSize = 18.sp) },
        text = {
            LazyColumn {
                // Matching is by type only, so if two devices share the selected type, both rows
                // are marked.
                items(devices) { device ->
                    val selected = selectedType != null && device.type == selectedType
                    // If productName is null, the title falls back to the type label, so the title
                    // and subtitle show the same text.
                    listItem(
                        title = device.productName?.toString() ?: deviceTypeLabel(device.type),
                        subtitle = deviceTypeLabel(device.type),
                        icon = Icons.Rounded.Check,
                        highlighted = selected,
                        onClick = { onPick(device) },
                    )
                }
            }
        },
    )
}

/** One output row: [icon], [title] over [subtitle], and a check mark when [highlighted]. */
@Composable
fun listItem(
    title: String,
    subtitle: String,
    icon: ImageVector,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon turns to the accent colour when the row is selected, and is muted
        // otherwise.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = if (highlighted) ColorTokens.accent() else Color(ColorTokens.muted.toULong()),
        )
        // weight(1f) lets the text column take the width left over, which pushes the trailing
        // check to the row's end.
        Column(modifier = Modifier.weight(1f).padding(start = 14.dp)) {
            Text(
                title,
                color = if (highlighted) ColorTokens.accent() else MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
            )
            Text(subtitle, color = Color(ColorTokens.muted.toULong()), fontSize = 12.sp)
        }
        // The trailing check is added only for the selected row, so the other rows have no end
        // icon.
        if (highlighted) {
            Icon(
                Icons.Rounded.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ColorTokens.accent(),
            )
        }
    }
}

/** The output devices a picker lists (DeviceSelector, components.DevicePicker). */
@Composable
fun rememberOutputDevices(): List<AudioDeviceInfo> {
    val context = LocalContext.current
    // With no keys, remember keeps this list for as long as the caller stays in composition, even
    // across recompositions.
    return remember {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // distinctBy keeps the first entry for each key, so two entries with the same productName
        // and the same type, such as TYPE_BLUETOOTH_A2DP, become one row, while one product listed
        // under two types still shows twice.
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            .filter { it.type in supportedTypes }
            // The same output can be listed more than once; keep the first
            // entry per product name and type.
            .distinctBy { "${it.productName}${it.type}" }
    }
}
