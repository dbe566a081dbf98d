/*
 * Serializable key record that maps the snake_case JSON fields key_id and created_at; all four
 * fields are required.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpsKeyDto(
    @SerialName("key_id") val keyId: Long,
    val name: String,
    val status: String,
    @SerialName("created_at") val createdAt: String,
)
