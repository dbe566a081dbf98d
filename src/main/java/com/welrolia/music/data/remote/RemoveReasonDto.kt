/*
 * Serializable wrapper holding one required reason string under the JSON key reason.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoveReasonDto(val reason: String)
