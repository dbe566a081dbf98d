package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One playback event as sent to the server. All wire keys are snake_case;
 * the nullable fields are optional and default to null.
 */
@Serializable
data class PlayEventDto(
    @SerialName("track_id") val trackId: Long,
    @SerialName("event_type") val eventType: String,
    @SerialName("played_sec") val playedSec: Double,
    @SerialName("track_duration") val trackDuration: Double? = null,
    @SerialName("context_type") val contextType: String? = null,
    @SerialName("context_id") val contextId: String? = null,
    @SerialName("played_at") val playedAt: String,
    @SerialName("client_event_id") val clientEventId: String? = null,
)
