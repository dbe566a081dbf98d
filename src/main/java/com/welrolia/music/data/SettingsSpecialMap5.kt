/*
 * Turns a stream of stored preferences into a stream of Quality values, one for each snapshot.
 * Each collect starts a new upstream collection, mapped by SettingsSpecialMap5Collector.
 */
package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialMap5(
    private val upstream: Flow<Preferences>
) : Flow<Quality> {
    override suspend fun collect(collector: FlowCollector<Quality>) {
        upstream.collect(
            com.welrolia.music.data.SettingsSpecialMap5Collector(collector)
        )
    }
}
