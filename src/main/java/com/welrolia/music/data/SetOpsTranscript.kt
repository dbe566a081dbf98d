package com.welrolia.music.data

import androidx.datastore.preferences.core.MutablePreferences

/** The local ops transcript, serialized. null clears it. */
suspend fun MutablePreferences.setOpsTranscript(json: String?) {
    // After removal, opsTranscriptFlow emits null until a transcript is stored again.
    if (json == null) remove(Settings.Keys.OPS_TRANSCRIPT) else set(Settings.Keys.OPS_TRANSCRIPT, json)
}
