package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialMap5Collector(
    private val collector: FlowCollector<Quality>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Stored by enum name; a missing or unknown name reads as HIGH.
        collector.emit(Quality.fromName(value[Settings.Keys.QUALITY_CELLULAR]))
    }
}
