package com.welrolia.music.data

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the current ops-chat session id; `remove`s when null. */
suspend fun MutablePreferences.setOpsSessionId(id: String?) {
    // Removing the key makes opsSessionIdFlow emit null from then on.
    if (id == null) remove(Settings.Keys.OPS_SESSION_ID) else set(Settings.Keys.OPS_SESSION_ID, id)
}
