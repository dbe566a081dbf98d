package app.library

/** Records a "keep it anyway" override for a quarantine reason, then refreshes settings. */
internal suspend fun LibraryViewModel.keepReason(reason: String) {
    libraryRepository.keepQuarantineReason(reason)
    // Refreshed after the write, so the reload follows the stored override.
    refreshQuarantine()
}
