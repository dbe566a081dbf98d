package app.base

import androidx.lifecycle.viewModelScope
import app.library.LibraryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Missing from the tree: a bound reference to a view-model member taking no argument, as LibraryContent
 * builds it (`viewModel::sync`, kind 4, the Library screen's pull to refresh). The view model's sync is a
 * suspend function, so the reference starts it in the view model's scope.
 */
class BoundMethod(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val viewModel = boundReceiver as LibraryViewModel
        viewModel.viewModelScope.launch { viewModel.sync() }
        return Unit
    }
}
