/*
 * Builds a Media3 browse hierarchy from library data read through LibraryRepository. loadChildren
 * maps a parent id to its child items; the id is either a fixed section key or a prefixed key such
 * as "playlist:<n>" or "artist:<name>". Every call reads the full track list again, and each
 * branch filters that snapshot. findItem goes the other way: it turns one media id back into an
 * item, reading only the leading digits of a track id, so the "|parent" suffix that trackItem adds
 * is ignored. Most lists are capped at MAX_LIST entries; the playlists list, playlist contents and
 * album contents are not.
 */
package app.browse

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.welrolia.music.data.LibraryRepository
import com.welrolia.music.data.local.TrackEntity

// ---------- Browse tree ------------------------------------------------------
//
// A fixed set of root folders, section lists below them and track leaves.
// Folders are browsable and not playable; tracks and Shuffle entries are
// playable and not browsable.
object BrowseTree {

    /**
     * Fixed section keys used as media ids. Only five of them appear in rootItems; FAVORITES and
     * RECENT are reached through HOME.
     */
    private const val ROOT = "root"
    private const val HOME = "home"
    private const val PLAYLISTS = "playlists"
    private const val SONGS = "songs"
    private const val FAVORITES = "favorites"
    private const val RECENT = "recent"
    private const val ARTISTS = "artists"
    private const val ALBUMS = "albums"

    /**
     * The text after a prefix is the key. For tracks and playlists it is a numeric id; for artists
     * and albums it is the raw name, so a name is never escaped.
     */
    private const val TRACK_PREFIX = "track:"
    private const val SHUFFLE_PREFIX = "shuffle:"
    private const val PLAYLIST_PREFIX = "playlist:"
    private const val ARTIST_PREFIX = "artist:"
    private const val ALBUM_PREFIX = "album:"

    // Most entries served for one list.
    private const val MAX_LIST = 400

    // ---- items -----------------------------------------------------------------

    private fun browsableItem(id: String, title: String, subtitle: String?): MediaItem =
        MediaItem.Builder()
            .setMediaId(id)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setIsBrowsable(true)
                    .setIsPlayable(false)
                    .build()
            )
            .build()

    /**
     * Example: track 42 listed under SONGS gets the id "track:42|songs". findItem passes a null
     * parent, which gives plain "track:42".
     */
    private fun trackItem(entity: TrackEntity, parentId: String? = null): MediaItem =
        MediaItem.Builder()
            // Media id is "track:<id>", followed by "|<parentId>" when the track is
            // listed under a parent.
            .setMediaId("$TRACK_PREFIX${entity.id}${parentId?.let { "|$it" } ?: ""}")
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(entity.title)
                    .setArtist(entity.artist)
                    .setAlbumTitle(entity.album)
                    .setDurationMs((entity.durationSec * 1000).toLong())
                    .setIsBrowsable(false)
                    .setIsPlayable(true)
                    .build()
            )
            .build()

    /** A playable Shuffle entry for the list identified by [key]. */
    private fun shuffleItem(key: String, title: String): MediaItem =
        MediaItem.Builder()
            .setMediaId(SHUFFLE_PREFIX + key)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setIsBrowsable(false)
                    .setIsPlayable(true)
                    .build()
            )
            .build()

    // ---- tree construction -------------------------------------------------------

    /**
     * Children for [parentId]. Unknown parents, and playlist ids that aren't
     * numbers, give an empty list.
     */
    suspend fun loadChildren(repo: LibraryRepository, parentId: String): List<MediaItem> {
        // This runs before the branch is chosen, so ROOT and PLAYLISTS also pay for it. The HOME
        // branch loads the tracks a second time through its recursive call.
        val tracks = repo.allTracks()

        return when (parentId) {
            ROOT -> rootItems()
            PLAYLISTS -> repo.playlists().map {
                browsableItem("$PLAYLIST_PREFIX${it.id}", it.name, null)
            }
            // With an empty library nothing is added here, and the RECENT lookup also returns
            // nothing because its id map is empty. HOME is then an empty list.
            HOME -> buildList {
                if (tracks.isNotEmpty()) {
                    // The key "songs" is the same one the SONGS list uses at 102, so both Shuffle
                    // entries get the media id "shuffle:songs".
                    add(shuffleItem("songs", "Shuffle everything"))
                    add(browsableItem(SONGS, "All tracks", "${tracks.size} songs"))
                    add(browsableItem(FAVORITES, "Favorites", null))
                }
                addAll(loadChildren(repo, RECENT))
            }
            SONGS -> buildList {
                add(shuffleItem(SONGS, "Shuffle all"))
                tracks.sortedBy { it.title }.take(MAX_LIST).mapTo(this) { trackItem(it, SONGS) }
            }
            // A track counts as a favorite only when its state is exactly the string "favorited".
            FAVORITES -> tracks.filter { it.state == "favorited" }.sortedBy { it.title }.take(MAX_LIST)
                .map { trackItem(it, FAVORITES) }
            RECENT -> {
                // At most 60 plays are read, so after de-duplication this list never reaches
                // MAX_LIST.
                val byId = tracks.associateBy { it.id }
                // Each recently played track appears once; ids no longer in the library are skipped.
                repo.recentPlays(60).map { it.trackId }.distinct().mapNotNull { byId[it] }.take(MAX_LIST)
                    .map { trackItem(it, RECENT) }
            }
            // De-duplication is case-sensitive but sorting is not. "Abba" and "abba" both appear,
            // next to each other.
            ARTISTS -> tracks.map { it.artist }.filter { it.isNotBlank() }.distinct()
                .sortedBy { it.lowercase() }.take(MAX_LIST)
                .map { browsableItem("$ARTIST_PREFIX$it", it, null) }
            // Entries are (album, albumArtist) pairs. If one album title has two album artists,
            // there are two entries with the same id "album:<title>", and each one opens every
            // track with that title.
            ALBUMS -> tracks.mapNotNull { t ->
                t.album?.takeIf { it.isNotBlank() }?.let { it to t.albumArtist }
            }.distinct().sortedBy { it.first.lowercase() }.take(MAX_LIST)
                .map { (album, artist) -> browsableItem("$ALBUM_PREFIX$album", album, artist) }
            else -> when {
                parentId.startsWith(PLAYLIST_PREFIX) -> {
                    // An id such as "playlist:abc" has no numeric part, and this returns an empty
                    // list from loadChildren.
                    val id = parentId.removePrefix(PLAYLIST_PREFIX).toLongOrNull()
                        ?: return emptyList()
                    val byId = tracks.associateBy { it.id }
                    // Keeps the repository's order and drops entries whose track is no longer in
                    // the library. No cap is applied.
                    repo.playlistTracks(id).mapNotNull { pt -> byId[pt.trackId] }
                        .map { trackItem(it, parentId) }
                }
                parentId.startsWith(ARTIST_PREFIX) -> {
                    val name = parentId.removePrefix(ARTIST_PREFIX)
                    buildList {
                        add(shuffleItem(parentId, "Shuffle all"))
                        // A track matches on either its artist or its album artist. Tracks with a
                        // null album sort first under compareBy.
                        tracks.filter { it.artist == name || it.albumArtist == name }
                            .sortedWith(compareBy<TrackEntity>({ it.album }, { it.title }))
                            .take(MAX_LIST)
                            .mapTo(this) { trackItem(it, parentId) }
                    }
                }
                parentId.startsWith(ALBUM_PREFIX) -> {
                    val name = parentId.removePrefix(ALBUM_PREFIX)
                    tracks.filter { it.album == name }.sortedBy { it.title }.map { trackItem(it, parentId) }
                }
                else -> emptyList()
            }
        }
    }

    /**
     * Resolves a media id: a track id is looked up in the repository, anything
     * else is matched against the root items. Null when nothing matches.
     */
    suspend fun findItem(repo: LibraryRepository, mediaId: String): MediaItem? {
        if (mediaId.startsWith(TRACK_PREFIX)) {
            // "track:42|songs" keeps only the digits "42", giving 42. An id with no leading digits
            // gives null.
            val id = mediaId.removePrefix(TRACK_PREFIX)
                .takeWhile { it.isDigit() }
                .toLongOrNull()
            if (id != null) {
                repo.track(id)?.let { return trackItem(it, null) }
            }
        }

        // Only root folders resolve here. Section ids such as "favorites", or an unknown track id,
        // return null.
        return rootItems().firstOrNull { it.mediaId == mediaId }
    }

    /** The folders shown at the root of the tree. */
    fun rootItems(): List<MediaItem> =
        listOf(
            browsableItem(HOME, "Home", null),
            browsableItem(PLAYLISTS, "Playlists", null),
            browsableItem(ARTISTS, "Artists", null),
            browsableItem(ALBUMS, "Albums", null),
            browsableItem(SONGS, "All songs", null),
        )
}
