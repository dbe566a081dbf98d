package app.library

import android.util.Log

/**
 * Refetches the pending requests and then the enrollment windows, writing each into its own state.
 * A failure in one doesn't block the other; a pending-requests failure is logged, an
 * enrollment-windows failure is ignored.
 */
internal suspend fun refreshRequests(viewModel: LibraryViewModel) {
    val repo = viewModel.libraryRepository
    // Each call fails on its own, so one failure doesn't skip the other.
    runCatching { repo.pendingRequests() }
        .onSuccess { viewModel.pendingRequests.value = it }
        .onFailure { Log.i("AlterVM", "pending requests unavailable: ${it.message}") }
    // With no onFailure, a failure here leaves favorites unchanged and is not logged.
    runCatching { repo.enrollmentWindows() }
        .onSuccess { viewModel.enrollmentWindows.value = it }
}
