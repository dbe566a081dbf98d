/*
 * Reacts only to the broadcast that this package was replaced. It reads the installed version
 * name, posts a notification when the permission is granted, and then starts MainActivity in a new
 * task. Failures in the version lookup and in the launch are swallowed instead of crashing the
 * receiver.
 */
package com.welrolia.music.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import com.welrolia.music.R

/**
 * Relaunches Alter the moment the package manager finishes replacing its
 * own package. Also posts a notification, when notifications are allowed,
 * that reopens the app with one tap.
 */
class RelaunchAfterUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        // A failed lookup or a null version name becomes an empty string, so the title still
        // builds.
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull().orEmpty()

        if (context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(
                NotificationChannel("app_updates", "App updates", NotificationManager.IMPORTANCE_DEFAULT)
            )
            // FLAG_UPDATE_CURRENT reuses the pending intent for request code 1, and FLAG_IMMUTABLE
            // is required for pending intents on Android 12 and later.
            val contentIntent = PendingIntent.getActivity(
                context,
                1,
                Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Id 43 is the one MainActivity cancels in onCreate, so the notification lasts only
            // until it is tapped or the app is next opened.
            nm.notify(
                43,
                NotificationCompat.Builder(context, "app_updates")
                    .setSmallIcon(R.drawable.ic_stat_music)
                    .setContentTitle("Updated to $version")
                    .setContentText("Tap to reopen Alter")
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .build()
            )
        }

        runCatching {
            // Android can refuse to start an activity from the background, so the launch is
            // wrapped and the notification remains the way back in.
            context.startActivity(
                Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
