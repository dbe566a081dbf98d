package com.welrolia.music.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The auth token (null when signed out). */
val DataStore<Preferences>.tokenFlow: Flow<String?> get() = data.map { it[Settings.Keys.TOKEN] }
