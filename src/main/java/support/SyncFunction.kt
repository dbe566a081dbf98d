package support

import androidx.lifecycle.viewModelScope
import app.library.LibraryViewModel
import app.library.resetOpsSessionCoroutine
import app.library.startOpsKeySync
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Missing from the first commit: the bound function reference OpsUi.OpsScreen builds as
 * `new SyncFunction(0, viewModel, LibraryViewModel.class, "opsNewChat", "opsNewChat()V", 0, 8)`
 * (mode 9: "opsRetry"). The view model keeps these under their fuller names: a new chat is
 * ResetOpsSessionCoroutine (new session, empty transcript), a retry runs the key sync again.
 */
class SyncFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val mode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val viewModel = boundReceiver as LibraryViewModel
        when (mode) {
            8 -> viewModel.viewModelScope.launch { viewModel.resetOpsSessionCoroutine() }
            9 -> viewModel.startOpsKeySync()
            else -> throw IllegalStateException("SyncFunction mode $mode is not in the build")
        }
        return Unit
    }
}
