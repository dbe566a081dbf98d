package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server's response to a batch of play events. Every count defaults to 0
 * when missing.
 */
@Serializable
data class PlayEventResult(
    val accepted: Int = 0,
    @SerialName("duplicates_ignored") val duplicatesIgnored: Int = 0,
    @SerialName("counted_plays") val countedPlays: Int = 0,
)
