package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

// Response of GET artwork-key.
@Serializable
data class ArtworkKeyDto(val key: String)
