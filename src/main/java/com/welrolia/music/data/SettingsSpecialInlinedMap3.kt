/*
 * Each collection of this flow passes every upstream value through a new
 * SettingsSpecialInlinedMap3Collector before it reaches the caller's collector.
 */
package com.welrolia.music.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsSpecialInlinedMap3(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SettingsSpecialInlinedMap3Collector<Any?>(collector))
    }
}
