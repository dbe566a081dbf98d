/*
 * Serializable holder of a week string and discovery picks; each field defaults to empty when
 * missing from input.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

@Serializable data class DiscoveryCurrentDto(
    val week: String = "",
    val picks: List<DiscoveryPickDto> = emptyList(),
)
