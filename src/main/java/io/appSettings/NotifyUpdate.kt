package io.appSettings

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import com.welrolia.music.R

/**
 * Posts the "update available" notice (id 42 on the app_updates channel, beside the "updated"
 * notice 43 of RelaunchAfterUpdateReceiver); tapping it opens the app, where the update installs.
 * Without the notification permission nothing is posted.
 */
fun notifyUpdate(context: Context, versionName: String) {
    if (context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) !=
        PackageManager.PERMISSION_GRANTED
    ) return
    val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    nm.createNotificationChannel(
        NotificationChannel("app_updates", "App updates", NotificationManager.IMPORTANCE_DEFAULT)
    )
    val builder = NotificationCompat.Builder(context, "app_updates")
        .setSmallIcon(R.drawable.ic_stat_music)
        .setContentTitle("Alter $versionName is available")
        .setContentText("Open Alter to install the update")
        .setAutoCancel(true)
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { open ->
        builder.setContentIntent(
            PendingIntent.getActivity(context, 2, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
    }
    nm.notify(42, builder.build())
}
