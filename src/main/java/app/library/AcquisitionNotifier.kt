/*
 * Polls the catalog requests, publishes the full list to requests, and keeps one progress
 * notification while any request is in an active state. Every two seconds it compares the active
 * ids with the previous pass and calls sync() when any have left the active set. Without the
 * POST_NOTIFICATIONS permission, no notification is posted, but polling and syncing go on. The
 * loop returns on the first pass with nothing active, so it must be started again for later
 * requests.
 */
package app.library

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import com.welrolia.music.ui.MainActivity
import kotlinx.coroutines.delay

/** Polls the catalog requests every 2s while any are active and shows one progress notification —
 * a single updating entry regardless of how many albums/tracks are in flight. Refreshes the library
 * when one finishes and stops once none are active. */
internal suspend fun LibraryViewModel.notifyAcquisitions() {
    // Starts empty, so the first pass never triggers a sync.
    var previous = emptySet<Long>()
    while (true) {
        val all = libraryRepository.catalogRequests()
        requests.value = all
        val active = all.filter { it.state in activeDownloadStatuses }
        val app = getApplication<Application>()
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (active.isEmpty()) {
            // Uses the same id as notify below, so the one entry is removed once nothing is
            // active.
            nm.cancel(41)
        } else if (app.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            nm.createNotificationChannel(
                NotificationChannel("downloads", "Adding to library", NotificationManager.IMPORTANCE_LOW)
                    .apply { description = "Progress while music is added to your library" },
            )
            val title = if (active.size == 1) "Adding ${active[0].title ?: active[0].album ?: active[0].artist}"
                else "Adding ${active.size} items"
            // Several requests show the integer mean of their progress: for example, 30 and 45
            // give 75 / 2 = 37.
            val progress = if (active.size == 1) active[0].progress else (active.sumOf { it.progress } / active.size)
            val tap = PendingIntent.getActivity(
                app, 0,
                Intent(app, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // Reposting under a fixed id replaces the entry on each pass, and setOnlyAlertOnce
            // keeps the updates silent.
            nm.notify(
                41,
                NotificationCompat.Builder(app, "downloads")
                    .setSmallIcon(com.welrolia.music.R.drawable.ic_stat_music)
                    .setContentTitle(title)
                    .setContentText("$progress%")
                    .setProgress(100, progress, false)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(tap)
                    .build(),
            )
        }
        val now = active.map { it.id }.toSet()
        // Ids active before but not now mean a request finished or left: {1, 2} minus {2} leaves
        // {1}, so sync runs.
        if ((previous - now).isNotEmpty()) sync() // something finished
        previous = now
        if (active.isEmpty()) {
            transcriptJob = null
            break
        }
        delay(2_000)
    }
}
