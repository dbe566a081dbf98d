/*
 * Serializable job record with id and status; result and session_id are optional and fall back to
 * null when absent.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpsJobDto(
    @SerialName("job_id") val jobId: String,
    val status: String,
    val result: String? = null,
    @SerialName("session_id") val sessionId: String? = null,
)
