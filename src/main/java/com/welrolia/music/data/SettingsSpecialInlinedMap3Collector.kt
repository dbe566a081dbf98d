/*
 * Casts each upstream value to Preferences and emits a non-null base URL string built from its
 * BASE_URL entry.
 */
package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import com.welrolia.music.data.Settings.Keys
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialInlinedMap3Collector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing or blank value gets the fallback.
        val baseUrl = (value as Preferences)[Keys.BASE_URL].orEmpty().ifBlank { Settings.DEFAULT_BASE_URL }
        // A stored "  " counts as blank and yields the default; a non-blank value is emitted
        // untrimmed.
        return downstream.emit(baseUrl)
    }
}
