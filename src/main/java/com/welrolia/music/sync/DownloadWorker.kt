package com.welrolia.music.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.welrolia.music.data.LibraryRepository
import kotlinx.coroutines.CancellationException

/** Downloads every pending track and records the outcome of each. */
class DownloadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val repo = LibraryRepository.get(applicationContext)
        // A pass killed mid-track left it "running", which pendingDownloads never selects.
        repo.refreshDownloads()
        val pending = repo.pendingDownloads()
        // An empty queue counts as success, so it never schedules a retry.
        if (pending.isEmpty()) return Result.success()

        Log.i("AlterDownloads", "Downloading ${pending.size} tracks")
        var failures = 0
        for (track in pending) {
            // Stop early if the worker was stopped; the run is retried later.
            if (isStopped) return Result.retry()
            try {
                repo.markDownload(track.trackId, "running")
                val output = repo.downloadTrack(track.trackId)
                if (output != null) {
                    // Stores the downloaded file's path and byte length.
                    repo.markDownload(track.trackId, "done", output.absolutePath, output.length())
                } else {
                    // A null file counts toward the all-failed retry check just like an exception.
                    failures++
                    repo.markDownload(track.trackId, "failed", error = "empty response")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The exception is recorded and counted, then the loop moves on to the next track.
                failures++
                Log.w("AlterDownloads", "Download failed for ${track.trackId}", e)
                repo.markDownload(track.trackId, "failed", error = e.message)
            }
        }
        // Retry later only if every track in this batch failed.
        return if (failures > 0 && failures == pending.size) Result.retry() else Result.success()
    }
}
