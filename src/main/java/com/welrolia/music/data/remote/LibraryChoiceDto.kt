/*
 * Serializable library entry keyed by user_id, where display_name and accent may be absent,
 * defaulting null.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LibraryChoiceDto(
    @SerialName("user_id") val userId: Long,
    val username: String,
    @SerialName("display_name") val displayName: String? = null,
    val active: Boolean,
    val accent: String? = null,
)
