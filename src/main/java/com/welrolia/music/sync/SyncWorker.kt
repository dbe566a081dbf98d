package com.welrolia.music.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.welrolia.music.data.LibraryRepository
import io.appSettings.notifyUpdate

/** Syncs the catalog, then checks whether a newer app version is available. */
class SyncWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val repo = LibraryRepository.get(applicationContext)
        val result = repo.sync()
        // Notify when the server offers a newer version than the installed build.
        // Failures here never affect the sync result.
        runCatching {
            // If the server reports no version, the check is skipped without error.
            val remote = repo.appVersion() ?: return@runCatching
            val info = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            val current = info.longVersionCode
            // An equal or older server version produces no notification.
            if (remote.versionCode > current) notifyUpdate(applicationContext, remote.versionName)
        }
        // Only the catalog sync decides the outcome, and a failed sync is retried.
        return if (result.ok) Result.success() else Result.retry()
    }
}
