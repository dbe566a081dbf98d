/*
 * Serializable request body that carries only the name of the playlist to create.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class CreatePlaylistRequest(val name: String)
