package com.welrolia.music.data

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the ops key id; `remove`s when null. */
suspend fun MutablePreferences.setOpsKeyId(id: Long?) {
    // Null removes the key, so later reads see it as absent.
    if (id == null) remove(Settings.Keys.OPS_KEY_ID) else set(Settings.Keys.OPS_KEY_ID, id)
}
