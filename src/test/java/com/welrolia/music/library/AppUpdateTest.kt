/*
 * Runs the view model's update check against the server through ViewModelHarness. One test covers
 * the full path from the fetched version to the saved APK and the install intent. The other
 * presets a version whose checksum check fails and expects no file and no intent.
 */
package com.welrolia.music.library

import android.content.Intent
import app.library.InstallingState
import app.library.checkForAppUpdate
import com.welrolia.music.data.remote.AppVersionDto
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app update: the server's newer APK downloaded, checked and handed to the package installer. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest : ViewModelHarness() {

    @Test
    fun newerVersionIsDownloadedCheckedAndHandedToTheInstaller() {
        val vm = signedIn()
        // Runs the update check inside the harness's `run`.
        run(vm) { vm.checkForAppUpdate() }
        // `playerError` holds the AppVersionDto fetched from the server.
        assertEquals(server.state.versionName, vm.playerError.value?.versionName)
        assertEquals(InstallingState, vm.pendingDelete.value)
        assertFalse(vm.busy.value)
        // The downloaded bytes are saved under the cache's updates folder and must equal the
        // server's APK.
        assertArrayEquals(server.state.apk, File(app.cacheDir, "updates/alter-music.apk").readBytes())
        // Takes the intent the update started, and consumes it from the shadow's queue.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is shared through a content URI under the updates authority, which is why the
        // read-grant flag is checked next.
        assertEquals("content://com.welrolia.music.updates/updates/alter-music.apk", install.data.toString())
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aDownloadWithTheWrongChecksumIsRefused() {
        val vm = signedIn()
        vm.playerError.value = AppVersionDto(99, "9.9", sha256 = "00".repeat(32))
        // On a checksum mismatch, the check reports an error, leaves `pendingDelete` null, removes
        // the file and starts no activity.
        run(vm) { vm.checkForAppUpdate() }
        assertEquals("Update download failed — try again.", vm.uiState.value.error)
        assertNull(vm.pendingDelete.value)
        assertFalse(File(app.cacheDir, "updates/alter-music.apk").exists())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
