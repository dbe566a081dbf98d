package app.library

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * First launch after an update: when the app version differs from the last seen one, fetch the
 * release info and show its notes. When there is nothing to show the version is recorded as seen;
 * a failed fetch leaves it untouched so it is tried again next launch.
 */
suspend fun LibraryViewModel.checkSeenVersion() {
    val ctx = getApplication<Application>()
    // If the installed version name can't be read, nothing is recorded and no notes show.
    val current = runCatching {
        ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
    }.getOrNull() ?: return
    val seen = libraryRepository.settings.seenVersion.first()
    if (seen == current) return
    val latest = libraryRepository.appVersion() ?: return // unreachable: try again next launch
    // Notes show only when the server's latest matches this build; the version is then left
    // unmarked here.
    if (latest.versionName == current && latest.notes.isNotBlank()) {
        errorMessage.value = latest           // release notes to show
    } else {
        libraryRepository.settings.setSeenVersion(current) // nothing to say; mark as seen
    }
}

/** The job as the Java screens launch it: `new CheckSeenVersion(..., null)`, a suspend lambda; the last argument is unused. */
class CheckSeenVersion(private val vm: LibraryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.checkSeenVersion()
}
