/*
 * Carries a username and a minutes count, with minutes defaulting to 30 when not given.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class OpenWindowIn(
    val username: String,
    val minutes: Int = 30
)
