/*
 * Holds an enrollment window decoded from JSON; expires_at is kept as a raw, unparsed string.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentWindowDto(
    val id: Long,
    val username: String,
    @SerialName("expires_at") val expiresAt: String,
)
