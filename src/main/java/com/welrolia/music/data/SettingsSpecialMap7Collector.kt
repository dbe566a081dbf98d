/*
 * Forwards the LAST_SYNC entry of each snapshot downstream, emitting null when the key is absent.
 */
package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialMap7Collector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[Settings.Keys.LAST_SYNC])
    }
}
