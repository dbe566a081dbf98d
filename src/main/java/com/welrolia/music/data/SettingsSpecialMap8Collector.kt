/*
 * Passes each snapshot's LOCAL_ADDRESS entry on unchanged. An absent key is emitted as null rather
 * than skipped.
 */
package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialMap8Collector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[Settings.Keys.LOCAL_ADDRESS])
    }
}
