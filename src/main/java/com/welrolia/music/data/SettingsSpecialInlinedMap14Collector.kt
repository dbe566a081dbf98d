/*
 * Casts each upstream value to Preferences and emits its SEEN_VERSION entry, or null when the key
 * is absent; a non-Preferences value throws ClassCastException.
 */
package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import com.welrolia.music.data.Settings.Keys
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialInlinedMap14Collector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return downstream.emit((value as Preferences)[Keys.SEEN_VERSION])
    }
}
