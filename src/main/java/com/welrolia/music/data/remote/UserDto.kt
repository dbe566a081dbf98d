/*
 * Holds a user record decoded from serialized data, with snake_case keys mapped onto Kotlin
 * properties.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input take the defaults: display_name becomes null, is_admin and is_shared
 * false.
 */
@Serializable
data class UserDto(
    val id: Long,
    val username: String,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("is_admin") val isAdmin: Boolean = false,
    @SerialName("is_shared") val isShared: Boolean = false,
)
