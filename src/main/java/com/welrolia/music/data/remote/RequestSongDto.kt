/*
 * Serializable song entry with a name and a done flag, neither having a default.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RequestSongDto(
    val name: String,
    val done: Boolean,
)
