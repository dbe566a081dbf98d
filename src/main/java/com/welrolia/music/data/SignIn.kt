package com.welrolia.music.data

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the session: token, username, base URL and the admin flag. */
suspend fun MutablePreferences.signIn(token: String, username: String, baseUrl: String, isAdmin: Boolean) {
    set(Settings.Keys.TOKEN, token)
    set(Settings.Keys.USERNAME, username)
    set(Settings.Keys.BASE_URL, baseUrl)
    set(Settings.Keys.IS_ADMIN, isAdmin)
}
