package app.library

/**
 * Screen state of the library view model, one field per meaning: the session (signed in, as whom,
 * still loading), the sign-in form, the sync (and the tracks it left) and the library screen's query and filters. Java
 * screens read the fields directly.
 */
data class LibraryUiState(
    @JvmField val query: String = "",
    // Signed in on this device (a stored token).
    @JvmField val signedIn: Boolean = false,
    @JvmField val username: String? = null,
    // True from the view model's start until the stored session has been read.
    @JvmField val loading: Boolean = false,
    @JvmField val isSigningIn: Boolean = false,
    @JvmField val signInError: String? = null,
    @JvmField val syncing: Boolean = false,
    @JvmField val syncError: String? = null,
    @JvmField val error: String? = null,
    @JvmField val sortMode: Int = 0,
    @JvmField val offlineOnly: Boolean = false,
    // The local library's track count (Settings' "Synced tracks").
    @JvmField val syncedTracks: Int = 0,
)
