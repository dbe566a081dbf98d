/*
 * Drives the view model's library jobs against the in-process StandInServer and checks what each
 * one publishes to its state flows. Every test starts from signedIn, which waits for the first
 * sync to finish. A job is then started in one of two ways. A direct call returns before its work
 * has run, so until must pump the main looper. Passing it to run launches it on viewModelScope and
 * waits for it to end. The expected titles, users, counts and reasons all come from the server's
 * data, so changing that data means changing these assertions.
 */
package com.welrolia.music.library

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import app.library.AlbumInfo
import app.library.ArtistInfo
import app.library.ArtworkSize
import app.library.TrackTransformCollector
import app.library.ResultCache
import app.library.cacheAccent
import app.library.checkSeenVersion
import app.library.createPlaylistAndAdd
import app.library.debouncedSearch
import app.library.deletePlaylist
import app.library.followArtist
import app.library.keepQuarantined
import app.library.keepReason
import app.library.loadArtworkBitmap
import app.library.markAllNotificationsRead
import app.library.markDiscoverySeen
import app.library.markVersionSeen
import app.library.refreshDiscoveryCoroutine
import app.library.switchLibrary
import app.library.toggleFollow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The view model's library jobs against the stand-in server, each shown in the view model's state. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest : ViewModelHarness() {

    @Test
    fun catalogueSearchPublishesOnlyTheLastQuery() {
        val vm = signedIn()
        // Two queries are sent back to back. Once searching ends, only the later one decides the
        // catalog, and the spaces around it don't stop it from matching Tidewater.
        vm.debouncedSearch("lanterns")
        vm.debouncedSearch("  tidewater ")
        // The flag is already up when the second call returns, before the looper has run anything.
        assertTrue(vm.isSearching.value)
        until { !vm.isSearching.value }
        assertEquals(listOf("Tidewater"), vm.catalog.value.albums.map { it.album })
        assertEquals("Tidewater", vm.catalog.value.top?.title)
    }

    @Test
    fun followAndUnfollowByName() {
        val vm = signedIn()
        // The artist is followed by id and name, and the followed name then shows in importQueue.
        run(vm) { followArtist(vm, 42L, "Marisol Vane", null) }
        assertEquals(listOf("Marisol Vane"), vm.importQueue.value.map { it.name })
        // Without an id the follow row whose name matches, ignoring case, is unfollowed.
        run(vm) { vm.toggleFollow(null, "marisol vane") }
        assertTrue(vm.importQueue.value.isEmpty())
    }

    @Test
    fun playlistCreatedWithTracksThenDeleted() {
        val vm = signedIn()
        // These are the first two synced tracks, and their order matters for the cover check
        // below.
        val ids = vm.tracks.value.take(2).map { it.id }
        run(vm) { createPlaylistAndAdd(vm, "Road", ids) }
        // The playlist is listed once created, its tracks once added.
        until { vm.playlists.value.any { it.name == "Road" && it.trackCount == 2 } }
        val road = vm.playlists.value.single { it.name == "Road" }
        // The cover entry is keyed by playlist id and must be the first of the added ids.
        until { vm.playlistCovers.value[road.id] == ids.first() }

        // The playlist is deleted by id. The listing is polled afterwards, since it may still
        // change after run has returned.
        run(vm) { deletePlaylist(vm, road.id) }
        until { vm.playlists.value.none { it.name == "Road" } }
    }

    @Test
    fun notificationsAndUnreadCount() {
        val vm = signedIn()
        // This call is not awaited: it returns at once, and the list fills only as the looper
        // runs.
        vm.refreshNotifications()
        until { vm.notifications.value.isNotEmpty() }
        // The server's notifications leave one unread, and retryCount is the flow that holds that
        // count here.
        assertEquals(1, vm.retryCount.value)
        run(vm) { markAllNotificationsRead(vm) }
        // A second refresh follows marking all as read. The count is awaited until it reaches
        // zero, and then every entry reads as read.
        vm.refreshNotifications()
        until { vm.retryCount.value == 0 }
        assertTrue(vm.notifications.value.all { it.read })
    }

    @Test
    fun quarantineKeepOneThenKeepAReason() {
        val vm = signedIn()
        vm.refreshSettings()
        // There are three items: two with reason duplicate and one low_bitrate, which is exactly
        // what byReason counts.
        until { vm.quarantine.value.items.size == 3 }
        assertEquals(mapOf("duplicate" to 2, "low_bitrate" to 1), vm.quarantine.value.byReason)

        val live = vm.quarantine.value.items.single { it.reason == "low_bitrate" }
        // Keeping the single low_bitrate item by its track id leaves 3 - 1 = 2.
        run(vm) { keepQuarantined(vm, live.trackId) }
        until { vm.quarantine.value.items.size == 2 }
        // Keeping by reason removes both remaining duplicates at once, so 2 - 2 = 0.
        run(vm) { vm.keepReason("duplicate") }
        until { vm.quarantine.value.items.isEmpty() }
    }

    @Test
    fun discoveryHeldUntilItsWeekIsSeen() {
        val vm = signedIn()
        vm.refreshHome()
        // refreshHome is not awaited, so the current discovery week appears only once the looper
        // has run it.
        until { vm.discoveryCurrent.value != null }
        val current = vm.discoveryCurrent.value!!

        vm.refreshPlaylists()
        until { vm.playlists.value.any { it.name == "Discovery Weekly" } }
        val playlist = vm.playlists.value.single { it.name == "Discovery Weekly" }
        // This loads the Discovery Weekly playlist's tracks. They must come out in the order of
        // the week's picks, and quality must map each pick's track id to its reason.
        run(vm) { vm.refreshDiscoveryCoroutine(playlist.id) }
        assertEquals(current.picks.map { it.trackId }, vm.discoveryTracks.value.map { it.id })
        assertEquals(current.picks.associate { it.trackId to it.reason }, vm.quality.value)

        // Once the week is marked seen, the next home refresh publishes no current week.
        run(vm) { markDiscoverySeen(vm, current) }
        vm.refreshHome()
        until { vm.discoveryCurrent.value == null }
    }

    @Test
    fun librarySwitchAndAccent() {
        val vm = signedIn()
        // The session's one load (loadSession); a second, not awaited, could land after the switch with the old choice.
        until { vm.libraryChoices.value.size == 2 }
        // With more than one library the active one's accent is applied.
        until { vm.accentColor.value == Color(0xFF7C5CFF) }

        val guest = vm.libraryChoices.value.single { it.username == "guest" }
        // The switch is not awaited. It counts as done when guest is the only active choice and
        // its album is listed.
        vm.switchLibrary(guest.userId)
        until { vm.libraryChoices.value.single { it.active }.username == "guest" && "Paper Moons" in vm.albums.value }
        // Harbour Lights, an album of the first library, is gone, so the switch replaces the album
        // list rather than adding to it.
        assertTrue("Harbour Lights" !in vm.albums.value)

        // The server's accent preference is parsed, published and cached.
        vm.accentColor.value = null
        // Because the flow was cleared first, only cacheAccent can set it back.
        run(vm) { cacheAccent(vm) }
        assertEquals(Color(0xFF7C5CFF), vm.accentColor.value)
        // The stored preference is the string form of the same colour.
        assertEquals("#7C5CFF", runBlocking { repo.settings.accent.first() })
    }

    @Test
    fun whatsNewShownOnlyForTheServersVersion() {
        val vm = signedIn()
        // Robolectric's mutable package info lets the test change the app's versionName between
        // checks.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)

        // the manifest's version, not the server's latest
        run(vm) { vm.checkSeenVersion() }
        // No notes are published while the app's version is the one already seen, and the check
        // records 1.0 as seen.
        assertNull(vm.errorMessage.value)
        assertEquals("1.0", runBlocking { repo.settings.seenVersion.first() })

        // A new versionName makes the next check publish the server's notes through errorMessage.
        info.versionName = "1.1-standin"
        run(vm) { vm.checkSeenVersion() }
        val notes = vm.errorMessage.value!!
        assertEquals("Stand-in build of the update.", notes.notes)
        // Marking the notes as seen stores the new versionName.
        run(vm) { markVersionSeen(vm, notes) }
        assertEquals("1.1-standin", runBlocking { repo.settings.seenVersion.first() })
    }

    @Test
    fun artworkDecodedAndCachedUnderItsKey() {
        val vm = signedIn()
        val id = vm.tracks.value.first().id
        var image: Any? = null
        // The last argument is the cache key, and the image is captured from inside the job.
        run(vm) { image = loadArtworkBitmap(vm, id, ArtworkSize.THUMB, "$id@96") }
        // The decoded width is 64 even though the key says 96.
        assertEquals(64, (image as ImageBitmap).width)
        // This is an identity check: the cache must hold the very object that was returned.
        assertTrue(ResultCache.cache.get("$id@96") === image)
    }

    @Test
    fun albumsAndArtistsGroupedFromTheSyncedLibrary() {
        val vm = signedIn()
        val out = mutableListOf<Any?>()
        val sink = FlowCollector<Any?> { out += it }
        // One collector runs per mode, 1 then 2, and each is given the whole synced track list.
        // Each one emits a single list into out.
        runBlocking { listOf(1, 2).forEach { TrackTransformCollector(sink, it).emit(vm.tracks.value) } }
        // Index 0 is mode 1's output, the albums, and index 1 is mode 2's output, the artists.
        @Suppress("UNCHECKED_CAST") val albums = out[0] as List<AlbumInfo>
        @Suppress("UNCHECKED_CAST") val artists = out[1] as List<ArtistInfo>
        // By year, undated last, then by title; the cover is the album's first track.
        assertEquals(listOf("Live at the Quay", "Quiet Engines", "Field Lines (demos)", "Harbour Lights", "Field Lines"), albums.map { it.album })
        // By the ordering above, the last album, Field Lines, is the undated one. Field Lines
        // (demos) stays a separate album.
        val fieldLines = albums.last()
        assertEquals(3, fieldLines.trackCount)
        // Its cover is Meridian, the album's first track.
        assertEquals(vm.tracks.value.single { it.title == "Meridian" }.id, fieldLines.artTrackId)
        // The album counts add up: 3 + 2 = 5, matching the five albums listed above.
        assertEquals(listOf("Northern Aster" to 3, "Pell & Rook" to 2), artists.map { it.name to it.albumCount })
    }
}
