package app.support

import app.library.LibraryViewModel
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Missing from the tree: a bound reference to a view-model member taking one argument, as LibraryContent
 * builds it (`viewModel::setQuery`, kind 2, the local search field). The view model keeps the query in
 * its uiState (visibleTracks filters on it), so the reference stores the text there.
 */
class ReferenceLambda(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(query: String): Any? {
        (boundReceiver as LibraryViewModel).uiState.update { it.copy(query = query) }
        return Unit
    }
}
