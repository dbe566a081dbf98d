package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialMap5Collector(
    private val collector: FlowCollector<Quality>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing cellular quality key falls back to "high" before parsing.
        val v = value[Settings.Keys.QUALITY_CELLULAR] ?: "high"
        collector.emit(Quality.from(v))
    }
}
