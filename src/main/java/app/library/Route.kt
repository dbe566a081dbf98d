package app.library

/**
 * A screen on the app shell's back stack (r4.ComposeSupport.NowPlayingScreen); LibraryContent draws the last
 * one. Objects for screens without data, data classes for screens keyed by what they show.
 */
interface Route {
    fun describe(): String
}
