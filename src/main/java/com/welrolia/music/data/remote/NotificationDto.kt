/*
 * One notification for kotlinx.serialization: the JSON key created_at fills createdAt, and a
 * missing read or resolved field decodes as false.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationDto(
    val id: Long,
    val kind: String,
    val title: String,
    val body: String,
    @SerialName("created_at") val createdAt: String,
    val read: Boolean = false,
    val resolved: Boolean = false
)
