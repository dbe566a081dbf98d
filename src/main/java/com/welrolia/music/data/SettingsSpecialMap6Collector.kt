/*
 * Emits the DATA_SAVER entry as a Boolean for each snapshot.
 */
package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialMap6Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry reads as false. Only "true", in any letter case, gives true, so "yes"
        // gives false.
        val v = value[Settings.Keys.DATA_SAVER] ?: "false"
        collector.emit(v.toBoolean())
    }
}
