/*
 * Exposes the LAST_SYNC preference as an untyped flow. Each upstream snapshot yields one value
 * through SettingsSpecialMap7Collector, and repeated values are not filtered out.
 */
package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialMap7(
    private val upstream: Flow<Preferences>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            com.welrolia.music.data.SettingsSpecialMap7Collector(collector)
        )
    }
}
