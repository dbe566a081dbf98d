package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

/** A request's state, with optional token and username. */
@Serializable
data class RequestStatusOut(
    val state: String,
    val token: String? = null,
    val username: String? = null,
)
