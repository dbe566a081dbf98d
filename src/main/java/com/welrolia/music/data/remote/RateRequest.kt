/*
 * Serializes to a JSON object whose only key is state, a string.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RateRequest(val state: String)
