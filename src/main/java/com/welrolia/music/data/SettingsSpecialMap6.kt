/*
 * Maps each preferences snapshot to a Boolean through SettingsSpecialMap6Collector. Collection is
 * cold, so every collect call subscribes to upstream anew.
 */
package com.welrolia.music.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialMap6(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            com.welrolia.music.data.SettingsSpecialMap6Collector(collector)
        )
    }
}
