/*
 * Checks that Connectivity.chooseQuality picks a streaming quality from whether the active network
 * is metered and whether data saver is on. Robolectric's shadow ConnectivityManager fakes the
 * network's capabilities before each call.
 */
package com.welrolia.music.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each call builds fresh capabilities and sets them on the current active network, so a later
     * call replaces the earlier capabilities instead of adding to them.
     */
    private fun activeNetwork(unmetered: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (unmetered) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun choose(dataSaver: Boolean) =
        Connectivity.INSTANCE.chooseQuality(context, Quality.ORIGINAL, Quality.HIGH, dataSaver)

    @Test
    fun picksQualityForWifiMeteredAndDataSaver() {
        activeNetwork(unmetered = true)
        assertEquals(Quality.ORIGINAL, choose(dataSaver = false))
        // Data saver wins even on an unmetered network: LOW comes back although neither quality
        // passed in is LOW.
        assertEquals(Quality.LOW, choose(dataSaver = true))
        activeNetwork(unmetered = false)
        // On a metered network without data saver, the second quality passed in, HIGH, is chosen.
        assertEquals(Quality.HIGH, choose(dataSaver = false))
    }
}
