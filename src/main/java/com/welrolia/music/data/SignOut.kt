package com.welrolia.music.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Clears the account and ops state, as Settings.signOut does. Quality, data saver, the sync
 * watermark and the seen version and week are kept.
 */
suspend fun MutablePreferences.signOut() {
    remove(Settings.Keys.TOKEN)
    remove(Settings.Keys.USERNAME)
    remove(Settings.Keys.LOCAL_ADDRESS)
    remove(Settings.Keys.BASE_URL)
    remove(Settings.Keys.IS_ADMIN)
    remove(Settings.Keys.ACCENT)
    remove(Settings.Keys.ARTWORK_KEY)
    // Ops state goes with the token, so the next sign-in starts without it.
    remove(Settings.Keys.OPS_KEY_ID)
    remove(Settings.Keys.OPS_SESSION_ID)
    remove(Settings.Keys.OPS_TRANSCRIPT)
}
