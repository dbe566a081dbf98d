package com.welrolia.music.data

import androidx.datastore.preferences.core.MutablePreferences

/** Stores either bucket; a null arg leaves that bucket untouched. */
suspend fun MutablePreferences.setQuality(onWifi: Quality?, onCellular: Quality?) {
    // Each bucket persists only its enum name, and the two writes are independent.
    onWifi?.let { set(Settings.Keys.QUALITY_WIFI, it.name) }
    onCellular?.let { set(Settings.Keys.QUALITY_CELLULAR, it.name) }
}
