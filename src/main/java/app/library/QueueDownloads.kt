package app.library

import android.app.Application
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.welrolia.music.data.local.TrackEntity
import com.welrolia.music.sync.DownloadWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun queueDownloads(viewModel: LibraryViewModel, tracks: List<TrackEntity>) {
    // Tracks are queued first, so if this throws, no work is enqueued.
    viewModel.libraryRepository.queueForDownload(
        tracks.map { it.id },
    )
    // Also start an immediate download pass, which waits for an unmetered network.
    WorkManager.getInstance(viewModel.getApplication<Application>()).enqueueUniqueWork(
        "alter-download-now",
        ExistingWorkPolicy.REPLACE,
        OneTimeWorkRequestBuilder<DownloadWorker>().setConstraints(
            Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build(),
        ).build(),
    )
}

/** The job as the Java screens launch it: `new QueueDownloads(..., null)`, a suspend lambda; the last argument is unused. */
class QueueDownloads(private val vm: LibraryViewModel, private val tracks: List<TrackEntity>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = queueDownloads(vm, tracks)
}
