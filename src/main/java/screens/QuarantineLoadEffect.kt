package screens

import app.library.LibraryViewModel

/**
 * Missing from the tree: the review screen's entry effect (ComposeSupport.ReviewScreen starts it as a
 * LaunchedEffect block): loads the quarantine list.
 */
class QuarantineLoadEffect(
    private val viewModel: LibraryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = viewModel.refreshSettings()
}
