package app.library


// The routes LibraryContent and EventDispatcher name that the first commit lacks, in the shape of the present
// ones (Home, Library, ...): objects for screens without data, a data class for the playlist screen.

/** Local search (ComposeSupport.SearchResults); EventDispatcher 2 resets to it. */
data object ScreenAlbums : Route {
    override fun describe(): String = r4.describe(this)
}

/** Settings (PlaylistSection.showHistory); EventDispatcher 10 and above push it. */
data object ScreenHistory : Route {
    override fun describe(): String = r4.describe(this)
}

/** The quarantine review (ComposeSupport.ReviewScreen). */
data object Review : Route {
    override fun describe(): String = r4.describe(this)
}

/** One playlist (DownloadSection.showDownloads), pushed by PlaylistCollector with the playlist's name and id. */
data class DownloadRoute(@JvmField val title: String, @JvmField val id: Long) : Route {
    override fun describe(): String = r4.describe(this)
}

/** The Library screen's tabs, in the order TrackTabContent draws them (SONGS = 2, FAVORITES = 4), with their chips' labels. */
enum class ScreenTarget(@JvmField val label: String) {
    ARTISTS("Artists"), ALBUMS("Albums"), SONGS("Songs"), PLAYLISTS("Playlists"), FAVORITES("Favorites"), DISLIKED("Disliked"),
}
