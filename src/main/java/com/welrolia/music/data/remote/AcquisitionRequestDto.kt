package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An acquisition request with its state, progress and songs; `detail` is optional. */
@Serializable
data class AcquisitionRequestDto(
    val id: Long,
    val kind: String,
    @SerialName("deezer_id") val deezerId: Long,
    val artist: String,
    val title: String? = null,
    val album: String? = null,
    @SerialName("cover_url") val coverUrl: String? = null,
    val state: String,
    val progress: Int,
    val detail: String? = null,
    val songs: List<RequestSongDto> = emptyList(),
    @SerialName("queue_position") val queuePosition: Int? = null,
)
