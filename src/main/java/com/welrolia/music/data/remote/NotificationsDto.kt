/*
 * Notification list plus an unread count; missing fields decode as an empty list or zero.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsDto(
    val items: List<NotificationDto> = emptyList(),
    val unread: Int = 0
)
