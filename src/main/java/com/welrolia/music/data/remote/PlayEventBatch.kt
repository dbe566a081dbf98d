/*
 * A serializable wrapper that sends play events under the events field.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PlayEventBatch(val events: List<PlayEventDto>)
