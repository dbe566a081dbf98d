/*
 * Holds a followed entry decoded from JSON; deezer_id and picture_url may be missing or null.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowDto(
    @SerialName("deezer_id") val deezerId: Long? = null,
    val name: String,
    @SerialName("picture_url") val pictureUrl: String? = null,
)
