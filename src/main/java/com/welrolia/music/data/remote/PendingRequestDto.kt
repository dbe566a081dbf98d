/*
 * A serializable pending request that maps the JSON key device_name to deviceName.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PendingRequestDto(
    val id: Long,
    val username: String,
    @SerialName("device_name") val deviceName: String,
    val code: String,
)
