/*
 * Calls RelaunchAfterUpdateReceiver directly with a package-replaced intent under Robolectric. It
 * then reads back what the receiver left behind: the shadow notification manager for the posted
 * update notice, and the shadow application's record of started activities for the relaunch.
 */
package com.welrolia.music.ui

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.welrolia.music.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** RelaunchAfterUpdateReceiver after the app's own update: the update notice, then MainActivity started. */
@RunWith(RobolectricTestRunner::class)
class RelaunchAfterUpdateReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun packageReplacedPostsTheNoticeAndStartsTheApp() {
        // Granted before onReceive, so the receiver runs as if the user had allowed notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        RelaunchAfterUpdateReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notice is looked up by the id 43; a different id yields no notification, and the
        // reads below fail.
        val notice = shadowOf(nm).getNotification(43)
        assertEquals("app_updates", notice.channelId)
        assertEquals(R.drawable.ic_stat_music, notice.smallIcon.resId)
        assertEquals("Updated to 1.0", notice.extras.getString("android.title"))   // the manifest's versionName
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Starting an activity from a non-activity context requires a new task.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
