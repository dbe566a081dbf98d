/*
 * Serializable payload with a numeric ID under request_id, plus a secret string and a code string.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class DeviceRequestOut(
    @SerialName("request_id") val requestId: Long,
    val secret: String,
    val code: String,
)
