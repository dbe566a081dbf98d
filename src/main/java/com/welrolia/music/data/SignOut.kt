package com.welrolia.music.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Clears the session, the sync watermark and the local ops state. The base URL and
 * the admin flag are kept.
 */
suspend fun MutablePreferences.signOut() {
    remove(Settings.Keys.TOKEN)
    remove(Settings.Keys.USERNAME)
    remove(Settings.Keys.LAST_SYNC)
    // Ops state goes with the token, so the next sign-in starts without it.
    remove(Settings.Keys.OPS_KEY_ID)
    remove(Settings.Keys.OPS_SESSION_ID)
    remove(Settings.Keys.OPS_TRANSCRIPT)
}
