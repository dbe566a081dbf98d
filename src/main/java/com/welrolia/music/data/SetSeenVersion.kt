package com.welrolia.music.data

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the app version the user has last seen. */
suspend fun MutablePreferences.setSeenVersion(version: String) = set(Settings.Keys.SEEN_VERSION, version)
