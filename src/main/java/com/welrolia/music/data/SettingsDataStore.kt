package com.welrolia.music.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Kotlin's `context.dataStore`: the preferences store the decompiled delegate in SettingsKt.java creates. */
@Suppress("UNCHECKED_CAST")
internal val Context.dataStore: DataStore<Preferences>
    get() = SettingsKt.getDataStore(this) as DataStore<Preferences>
