package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import com.welrolia.music.data.Settings.Keys
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialInlinedMap4Collector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing key defaults to "original" first, so Quality.from never receives null.
        val quality = Quality.from((value as Preferences)[Keys.QUALITY_WIFI] ?: "original")
        return downstream.emit(quality)
    }
}
