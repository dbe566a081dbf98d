/*
 * Wraps a preferences flow so that collectors receive the OPS_KEY_ID entry. Every collect runs its
 * own upstream collection through SettingsSpecialMap9Collector.
 */
package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialMap9(
    private val upstream: Flow<Preferences>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            com.welrolia.music.data.SettingsSpecialMap9Collector(collector)
        )
    }
}
