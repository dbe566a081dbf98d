package app.library

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the server for the latest release and raises the update prompt if this build is older;
 * otherwise clears it.
 */
fun LibraryViewModel.checkAppVersion(toast: Boolean) {
    viewModelScope.launch {
        val ctx = getApplication<Application>()
        // A null answer leaves any existing update prompt as it is.
        val latest = libraryRepository.appVersion() ?: return@launch
        // The numeric longVersionCode is compared, not the display name.
        val installed = ctx.packageManager.getPackageInfo(ctx.packageName, 0).longVersionCode
        if (latest.versionCode > installed) {
            playerError.value = latest
            if (toast) io.appSettings.notifyUpdate(ctx, latest.versionName)
        } else {
            playerError.value = null
        }
    }
}

/** The job as the Java screens launch it: `new CheckAppVersion(..., null)`, a suspend lambda; the last argument is unused. */
class CheckAppVersion(private val vm: LibraryViewModel, private val toast: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.checkAppVersion(toast)
}
