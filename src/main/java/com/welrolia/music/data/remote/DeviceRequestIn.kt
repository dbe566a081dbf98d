/*
 * Serializable request body carrying a username and a device name, which is encoded under the JSON
 * key device_name.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class DeviceRequestIn(
    val username: String,
    @SerialName("device_name") val deviceName: String,
)
