package app.library

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Signs in with the trimmed credentials, refreshes the library on success and reports the outcome. */
fun LibraryViewModel.signInWithToken(username: String, password: String, onResult: (Boolean) -> Unit) {
    viewModelScope.launch {
        uiState.value = uiState.value.copy(signInError = null, isSigningIn = true)
        try {
            val signedIn = libraryRepository.signIn(username.trim(), password.trim())
            // isSigningIn is cleared on both the success and failure paths.
            uiState.value = uiState.value.copy(signedIn = true, username = signedIn, isSigningIn = false)
            // A throw from refreshLibrary is also caught below and reported as false.
            sync()
            onResult(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uiState.value = uiState.value.copy(
                isSigningIn = false,
                signInError = "Could not connect: ${e.message ?: "check the token"}",
            )
            onResult(false)
        }
    }
}

/** The job as the Java screens launch it: `new SignInWithToken(..., null)`, a suspend lambda; the last argument is unused. */
class SignInWithToken(private val vm: LibraryViewModel, private val token: String, private val baseUrl: String, private val onResult: (Boolean) -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.signInWithToken(token, baseUrl, onResult)
}
