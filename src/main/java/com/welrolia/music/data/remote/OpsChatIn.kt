/*
 * Serializable payload holding a chat message and an optional session_id that defaults to null.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpsChatIn(val message: String, @SerialName("session_id") val sessionId: String? = null)
