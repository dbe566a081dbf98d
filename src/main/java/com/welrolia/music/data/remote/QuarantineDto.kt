package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Quarantined tracks, with counts per reason. */
@Serializable
data class QuarantineDto(
    val items: List<QuarantineItemDto> = emptyList(),
    @SerialName("by_reason") val byReason: Map<String, Int> = emptyMap(),
)
