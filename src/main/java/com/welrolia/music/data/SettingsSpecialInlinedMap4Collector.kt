package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import com.welrolia.music.data.Settings.Keys
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialInlinedMap4Collector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Stored by enum name; a missing or unknown name reads as HIGH.
        val quality = Quality.fromName((value as Preferences)[Keys.QUALITY_WIFI])
        return downstream.emit(quality)
    }
}
