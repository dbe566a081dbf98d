package app.ui.refs

import app.library.LibraryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Missing from the first commit: a bound reference to a one-argument view-model member, as the
 * Settings screen's data-saver switch builds it (`viewModel::setDataSaver`, kind 5,
 * QualitySettingsItem): the switch's new value goes to the view model.
 */
class MemberReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Boolean) -> Any? {
    override fun invoke(enabled: Boolean): Any? {
        (boundReceiver as LibraryViewModel).setDataSaver(enabled)
        return Unit
    }
}
