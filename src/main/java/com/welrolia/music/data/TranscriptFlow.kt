package com.welrolia.music.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The local ops transcript in its serialized JSON form, or null when none is stored. */
val DataStore<Preferences>.opsTranscriptFlow: Flow<String?> get() = data.map { it[Settings.Keys.OPS_TRANSCRIPT] }
