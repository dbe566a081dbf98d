package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import com.welrolia.music.data.Settings.Keys
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialInlinedMap3Collector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only a missing key gets the fallback; a stored empty string passes through unchanged.
        val baseUrl = (value as Preferences)[Keys.BASE_URL] ?: "https://media-server.example"
        return downstream.emit(baseUrl)
    }
}
