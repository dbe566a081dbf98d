/*
 * Keeps account, playback, sync and ops-session values in the app's preferences DataStore under
 * the names in Keys. Each property maps the DataStore's data flow to one typed value, so
 * collectors see every later change; the current methods take only the first emitted snapshot.
 * Every setter runs one edit call, which DataStore applies as a single atomic update. signIn and
 * signOut write or clear several keys in one such call, so no reader sees a half-updated account.
 */
package com.welrolia.music.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class Settings(private val context: Context) {

    /**
     * These strings are the names under which values sit on disk, so renaming one makes its
     * earlier stored value unreadable.
     */
    object Keys {
        val TOKEN = stringPreferencesKey("token")
        val BASE_URL = stringPreferencesKey("base_url")
        val USERNAME = stringPreferencesKey("username")
        val QUALITY_WIFI = stringPreferencesKey("quality_wifi")
        val QUALITY_CELLULAR = stringPreferencesKey("quality_cellular")
        /**
         * Stored as a string, not a boolean key; dataSaver and setDataSaver convert both ways.
         */
        val DATA_SAVER = stringPreferencesKey("data_saver")
        val LAST_SYNC = longPreferencesKey("last_sync_millis")
        val ARTWORK_KEY = stringPreferencesKey("artwork_key")
        val ACCENT = stringPreferencesKey("accent")
        val SEEN_VERSION = stringPreferencesKey("seen_version")
        val SEEN_DISCOVERY_WEEK = stringPreferencesKey("seen_discovery_week")
        val LOCAL_ADDRESS = stringPreferencesKey("local_address")
        val IS_ADMIN = booleanPreferencesKey("is_admin")
        val OPS_KEY_ID = longPreferencesKey("ops_key_id")
        val OPS_SESSION_ID = stringPreferencesKey("ops_session_id")
        val OPS_TRANSCRIPT = stringPreferencesKey("ops_transcript")
        val RECENT_SEARCHES = stringPreferencesKey("recent_searches")
    }

    /**
     * Null until signIn stores a token, and null again after signOut.
     */
    val token: Flow<String?> = context.dataStore.data.map { it[Keys.TOKEN] }
    val username: Flow<String?> = context.dataStore.data.map { it[Keys.USERNAME] }

    /** Base URL, falling back to [DEFAULT_BASE_URL] when none is stored. */
    val baseUrl: Flow<String> =
        context.dataStore.data.map { it[Keys.BASE_URL].orEmpty().ifBlank { DEFAULT_BASE_URL } }

    /**
     * Quality.fromName gets the raw stored name, which is null when no quality was ever set.
     */
    val qualityOnWifi: Flow<Quality> =
        context.dataStore.data.map { Quality.fromName(it[Keys.QUALITY_WIFI]) }
    val qualityOnCellular: Flow<Quality> =
        context.dataStore.data.map { Quality.fromName(it[Keys.QUALITY_CELLULAR]) }
    /**
     * String.toBoolean returns true only for "true" in any letter case, so a missing or malformed
     * value reads as false.
     */
    val dataSaver: Flow<Boolean> = context.dataStore.data.map { it[Keys.DATA_SAVER]?.toBoolean() ?: false }
    val lastSyncMillis: Flow<Long?> = context.dataStore.data.map { it[Keys.LAST_SYNC] }
    val artworkKey: Flow<String?> = context.dataStore.data.map { it[Keys.ARTWORK_KEY] }
    val accent: Flow<String?> = context.dataStore.data.map { it[Keys.ACCENT] }
    val seenVersion: Flow<String?> = context.dataStore.data.map { it[Keys.SEEN_VERSION] }
    val seenDiscoveryWeek: Flow<String?> = context.dataStore.data.map { it[Keys.SEEN_DISCOVERY_WEEK] }
    val localAddress: Flow<String?> = context.dataStore.data.map { it[Keys.LOCAL_ADDRESS] }
    /**
     * Reads false both before any sign-in and after signOut removes the key.
     */
    val isAdmin: Flow<Boolean> = context.dataStore.data.map { it[Keys.IS_ADMIN] ?: false }
    /** One search per line; empty when none is stored. */
    val recentSearches: Flow<List<String>> =
        context.dataStore.data.map { it[Keys.RECENT_SEARCHES]?.lines()?.filter { s -> s.isNotBlank() }.orEmpty() }

    /**
     * Suspends until the DataStore emits its first snapshot, then returns that value instead of
     * following later changes.
     */
    suspend fun currentToken(): String? = token.first()
    /**
     * Because it reads baseUrl, this returns DEFAULT_BASE_URL when the stored value is missing or
     * blank.
     */
    suspend fun currentBaseUrl(): String = baseUrl.first()
    suspend fun currentLocalAddress(): String? = localAddress.first()

    /**
     * All four keys change in one edit. IS_ADMIN is always written, so a sign-in without the flag
     * resets an earlier true to false.
     */
    suspend fun signIn(token: String, username: String, baseUrl: String, isAdmin: Boolean = false) {
        context.dataStore.edit {
            it[Keys.TOKEN] = token
            it[Keys.USERNAME] = username
            it[Keys.BASE_URL] = baseUrl
            it[Keys.IS_ADMIN] = isAdmin
        }
    }

    /**
     * Clears the account, local address, accent, artwork key and ops values. Quality, data saver,
     * last sync, seen markers and recent searches are kept.
     */
    suspend fun signOut() {
        context.dataStore.edit {
            it.remove(Keys.TOKEN)
            it.remove(Keys.USERNAME)
            it.remove(Keys.LOCAL_ADDRESS)
            it.remove(Keys.BASE_URL)
            it.remove(Keys.IS_ADMIN)
            it.remove(Keys.ACCENT)
            it.remove(Keys.ARTWORK_KEY)
            it.remove(Keys.OPS_KEY_ID)
            it.remove(Keys.OPS_SESSION_ID)
            it.remove(Keys.OPS_TRANSCRIPT)
        }
    }

    /**
     * Discard only the sync watermark, without touching the account.
     */
    suspend fun clearSyncWatermark() {
        context.dataStore.edit { it.remove(Keys.LAST_SYNC) }
    }

    /**
     * A null argument leaves that network's stored quality as it is; with both null the edit
     * changes nothing.
     */
    suspend fun setQuality(qualityWifi: Quality? = null, qualityCellular: Quality? = null) {
        context.dataStore.edit {
            qualityWifi?.let { v -> it[Keys.QUALITY_WIFI] = v.name }
            qualityCellular?.let { v -> it[Keys.QUALITY_CELLULAR] = v.name }
        }
    }

    suspend fun setDataSaver(enabled: Boolean) {
        context.dataStore.edit { it[Keys.DATA_SAVER] = enabled.toString() }
    }

    suspend fun setLastSync(millis: Long) {
        context.dataStore.edit { it[Keys.LAST_SYNC] = millis }
    }

    suspend fun setArtworkKey(key: String) {
        context.dataStore.edit { it[Keys.ARTWORK_KEY] = key }
    }

    suspend fun setAccent(hex: String) {
        context.dataStore.edit { it[Keys.ACCENT] = hex }
    }

    suspend fun setSeenVersion(version: String) {
        context.dataStore.edit { it[Keys.SEEN_VERSION] = version }
    }

    suspend fun setSeenDiscoveryWeek(week: String) {
        context.dataStore.edit { it[Keys.SEEN_DISCOVERY_WEEK] = week }
    }

    /** Stores the address, or removes it when null or blank. */
    suspend fun setLocalAddress(address: String?) {
        context.dataStore.edit {
            // The blank check treats "  " like null, so the key is removed and localAddress then
            // reads null.
            if (address != null && !address.isBlank()) {
                it[Keys.LOCAL_ADDRESS] = address
            } else {
                it.remove(Keys.LOCAL_ADDRESS)
            }
        }
    }

    val opsKeyId: Flow<Long?> = context.dataStore.data.map { it[Keys.OPS_KEY_ID] }
    val opsSessionId: Flow<String?> = context.dataStore.data.map { it[Keys.OPS_SESSION_ID] }
    val opsTranscript: Flow<String?> = context.dataStore.data.map { it[Keys.OPS_TRANSCRIPT] }

    suspend fun currentOpsKeyId(): Long? = opsKeyId.first()

    /**
     * Passing null removes the key, so currentOpsKeyId then returns null rather than a stored
     * number.
     */
    suspend fun setOpsKeyId(opsKeyId: Long?) {
        context.dataStore.edit {
            if (opsKeyId != null) {
                it[Keys.OPS_KEY_ID] = opsKeyId
            } else {
                it.remove(Keys.OPS_KEY_ID)
            }
        }
    }

    suspend fun setOpsSessionId(sessionId: String?) {
        // The write is delegated to a setOpsSessionId extension on the edited preferences, which
        // runs inside this edit.
        context.dataStore.edit { it.setOpsSessionId(sessionId) }
    }

    suspend fun setOpsTranscript(transcript: String?) {
        // The write is delegated to a setOpsTranscript extension on the edited preferences, which
        // runs inside this edit.
        context.dataStore.edit { it.setOpsTranscript(transcript) }
    }

    companion object {
        /** Fallback used when no base URL is stored. */
        const val DEFAULT_BASE_URL = "https://server.example"
    }
}
