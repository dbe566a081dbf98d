package app.library

/** What the app gate shows: a spinner while loading, then sign-in or the app. */
data class HomeState(
    @JvmField val isLoading: Boolean,
    @JvmField val isReady: Boolean,
)
