/*
 * Carries string preferences in one map, which is empty when the key is absent.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesDto(
    val preferences: Map<String, String> = emptyMap()
)
