/*
 * Serializable object holding one required secret string under the JSON key secret.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RequestStatusIn(val secret: String)
