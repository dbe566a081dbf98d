package app.library

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Looks up a newer app version unless one is already known, then downloads and installs it.
 * A failed check isn't remembered, so the next call asks again. */
internal suspend fun LibraryViewModel.checkForAppUpdate() {
    // A version already stored in playerError skips the lookup. Only a versionCode strictly above
    // the installed one is stored.
    val version = playerError.value ?: run {
        val app = getApplication<Application>()
        val found = libraryRepository.appVersion()
        val current = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
        if (found != null && found.versionCode > current) {
            playerError.value = found
            found
        } else null
    } ?: return
    busy.value = true
    pendingDelete.value = DownloadingState(0)
    val apk = libraryRepository.downloadUpdate(version.sha256) { progress ->
        pendingDelete.value = DownloadingState(progress)
    }
    // The found version stays stored after a failed download, so the next call retries without
    // checking again.
    if (apk == null) {
        busy.value = false
        pendingDelete.value = null
        uiState.value = uiState.value.copy(error = "Update download failed — try again.")
        return
    }
    pendingDelete.value = InstallingState
    val app = getApplication<Application>()
    // The install runs on the IO dispatcher, and busy is cleared only after it returns.
    withContext(Dispatchers.IO) { installUpdate(app, apk, this@checkForAppUpdate) }
    busy.value = false
}
