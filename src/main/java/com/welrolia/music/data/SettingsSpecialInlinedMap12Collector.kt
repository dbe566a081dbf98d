package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import com.welrolia.music.data.Settings.Keys
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialInlinedMap12Collector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    /**
     * Upstream must emit Preferences or the cast throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        // An absent key becomes false, so downstream never sees null.
        return downstream.emit(((value as Preferences)[Keys.IS_ADMIN] ?: false))
    }
}
