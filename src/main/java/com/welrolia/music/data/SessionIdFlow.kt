package com.welrolia.music.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The current ops-chat session id, or null when none is stored. */
val DataStore<Preferences>.opsSessionIdFlow: Flow<String?> get() = data.map { it[Settings.Keys.OPS_SESSION_ID] }
