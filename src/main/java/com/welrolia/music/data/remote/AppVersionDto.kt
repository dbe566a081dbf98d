package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Response of GET app/version.
@Serializable
data class AppVersionDto(
    @SerialName("version_code") val versionCode: Int,
    @SerialName("version_name") val versionName: String,
    val notes: String = "",
    val sha256: String,
    val size: Long = 0,
)
