package com.welrolia.music.data

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the last discovery week the user has seen. */
suspend fun MutablePreferences.setSeenDiscoveryWeek(week: String) = set(Settings.Keys.SEEN_DISCOVERY_WEEK, week)
