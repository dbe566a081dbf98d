/*
 * Checks Settings against the app's DataStore: what sign-out clears and what it keeps, which
 * defaults unset or blank values read as, and that the MutablePreferences extensions and the
 * standalone flows follow the same rules as the Settings methods. The store is wiped before each
 * test, because every Settings instance shares it.
 */
package com.welrolia.music.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings = Settings(context)

    // The store is one per process (SettingsKt's delegate), so each test starts from an empty one.
    @Before
    fun clear() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }

    @Test
    fun signInThenSignOutKeepsPreferencesOnly() = runBlocking {
        settings.signIn("tok", "ann", "https://home.example", isAdmin = true)
        settings.setQuality(qualityWifi = Quality.ORIGINAL)
        settings.setQuality(qualityCellular = Quality.LOW)
        settings.setDataSaver(true)
        settings.setLastSync(42L)
        settings.setSeenVersion("1.2")
        settings.setSeenDiscoveryWeek("2026-W50")
        settings.setAccent("#ff0000")
        settings.setOpsKeyId(7L)
        settings.setOpsSessionId("s1")
        assertEquals("tok", settings.currentToken())
        assertEquals("ann", settings.username.first())
        assertEquals("https://home.example", settings.currentBaseUrl())
        assertTrue(settings.isAdmin.first())
        assertEquals(Quality.ORIGINAL, settings.qualityOnWifi.first())
        assertEquals(Quality.LOW, settings.qualityOnCellular.first())

        settings.signOut()
        assertNull(settings.currentToken())
        assertNull(settings.username.first())
        assertEquals(Settings.DEFAULT_BASE_URL, settings.currentBaseUrl())
        assertFalse(settings.isAdmin.first())
        assertNull(settings.accent.first())
        assertNull(settings.currentOpsKeyId())
        assertNull(settings.opsSessionId.first())
        assertEquals(Quality.ORIGINAL, settings.qualityOnWifi.first())
        assertEquals(Quality.LOW, settings.qualityOnCellular.first())
        assertTrue(settings.dataSaver.first())
        assertEquals(42L, settings.lastSyncMillis.first())
        assertEquals("1.2", settings.seenVersion.first())
        assertEquals("2026-W50", settings.seenDiscoveryWeek.first())
    }

    @Test
    fun unsetAndNullValuesReadAsDefaults() = runBlocking {
        assertEquals(Quality.HIGH, settings.qualityOnWifi.first())
        assertFalse(settings.dataSaver.first())
        assertEquals(emptyList<String>(), settings.recentSearches.first())
        settings.setLocalAddress("  ")
        assertNull(settings.currentLocalAddress())
        settings.setOpsTranscript("[]")
        settings.setOpsTranscript(null)
        assertNull(settings.opsTranscript.first())
    }

    /** The MutablePreferences extensions and the flow classes follow Settings' rules. */
    @Test
    fun extensionsAndFlowsAgreeWithSettings() = runBlocking {
        context.dataStore.edit {
            // A blank base URL given to the signIn extension reads back as DEFAULT_BASE_URL
            // through both Settings and the flow class. The null second argument to setQuality
            // sets only the Wi-Fi quality here.
            it.signIn("tok", "ann", " ", true)
            it.setQuality(Quality.LOW, null)
            it.setOpsSessionId("s1")
        }
        assertTrue(settings.isAdmin.first())
        assertEquals(Quality.LOW, settings.qualityOnWifi.first())
        assertEquals(true, SettingsSpecialInlinedMap12(context.dataStore.data).first())
        assertEquals(Settings.DEFAULT_BASE_URL, SettingsSpecialInlinedMap3(context.dataStore.data).first())
        assertEquals(Quality.LOW, SettingsSpecialInlinedMap4(context.dataStore.data).first())
        assertEquals("s1", context.dataStore.opsSessionIdFlow.first())

        // The signOut extension keeps the last sync time and the quality but clears the token, ops
        // session and admin flag, just as Settings.signOut does.
        settings.setLastSync(42L)
        context.dataStore.edit { it.signOut() }
        assertNull(context.dataStore.tokenFlow.first())
        assertNull(context.dataStore.opsSessionIdFlow.first())
        assertFalse(settings.isAdmin.first())
        assertEquals(42L, settings.lastSyncMillis.first())
        assertEquals(Quality.LOW, settings.qualityOnWifi.first())
    }
}
