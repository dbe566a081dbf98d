/*
 * Emits the OPS_KEY_ID entry for every snapshot, including null when unset, so downstream sees one
 * value per upstream emission.
 */
package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialMap9Collector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[Settings.Keys.OPS_KEY_ID])
    }
}
