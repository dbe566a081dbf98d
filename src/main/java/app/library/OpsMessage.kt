package app.library

import kotlinx.serialization.Serializable

/** One line of the ops chat transcript; role is "user", "claude" or "error". */
@Serializable
data class OpsMessage(
    @JvmField val role: String,
    @JvmField val text: String,
)
