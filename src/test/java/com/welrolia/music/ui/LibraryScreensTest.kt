/*
 * Draws single library screens with the view model from ViewModelHarness signed in, and checks
 * what each control does. Each test first seeds data through the view model or its repository and
 * waits with `until`. It then hands the composable plain snapshots of that state, with callbacks
 * that append labels to `calls`. After clicking, it asserts the order of the recorded labels, and
 * some tests also poll the repository for the server-side result. The last test joins a real
 * ExoPlayer, MediaSession and MediaController so that Play can be checked on the player's queue.
 */
package com.welrolia.music.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import app.devices.DevicesPane
import app.sections.PlaylistSection
import com.welrolia.music.data.Quality
import com.welrolia.music.data.remote.GetRequestBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.library.OpenEnrollment
import app.library.refreshRequests
import app.home.TrackListPane
import app.library.Album
import app.library.AlbumInfo
import app.library.Home
import app.library.PlaybackController
import app.library.Route
import app.library.ResultCache
import app.ui.library.AlbumQueueHandler
import app.ui.library.ItemCollector
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import app.ui.library.TrackSelectionCoroutine
import com.welrolia.music.data.local.TrackEntity
import app.library.ArtistInfo
import app.ui.sections.ProgressSection
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.theme.ColorTokens
import com.welrolia.music.library.ViewModelHarness
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r4.showAlbumDetail
import r4.showArtistDetail
import r4.ComposeSupport
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier

/**
 * The screens LibraryContent routes to (Home, album, artist, playlist), drawn with the view model signed in
 * against the stand-in server; each entry's callback is the one LibraryContent hands in.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest : ViewModelHarness() {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Every callback appends a label here. JUnit 4 builds a new test-class instance for each test
     * method, so the list starts empty in every test.
     */
    private val calls = mutableListOf<String>()

    @Test
    fun home_showsTheUserFavoritesPlaylistsAndUnread_andItsEntriesOpenTheirScreens() {
        val vm = signedIn()
        vm.setTrackState("favorited", vm.tracks.value.first { it.title == "Lull" }.id)
        run(vm) { vm.libraryRepository.createPlaylist("Road trip") }
        vm.refreshPlaylists()
        // The composable gets values read once (`.value`) rather than flows. Both async updates
        // must land first, or the screen would draw without the playlist or the favorite.
        until { vm.playlists.value.isNotEmpty() && vm.tracks.value.any { it.state == "favorited" } }
        val favorites = vm.tracks.value.filter { it.state == "favorited" }
        compose.setContent {
            ColorTokens.applyTheme(ColorTokens.defaultAccent) {
                // The arguments are positional: the track count, the favorites, the playlists,
                // then the play, menu, all-tracks, favorites and playlist callbacks, the unread
                // count 2 (checked as "2 unread" below), and the notifications and settings
                // callbacks.
                TrackListPane.showTracks(
                    vm, vm.uiState.value.username, vm.libraryChoices.value, vm.tracks.value.size, favorites, vm.playlists.value,
                    null, emptyList(), emptyMap(), { t, _ -> calls += "play " + t.title }, { calls += "menu" },
                    { calls += "all tracks" }, { calls += "favorites" }, { calls += "playlist " + it.name }, 2,
                    { calls += "notifications" }, { calls += "settings" },
                )
            }
        }
        compose.onNodeWithText("owner").assertExists()
        compose.onNodeWithText("1 \u203a").assertExists()
        // The songs card is the entry that fires the all-tracks callback.
        compose.onNodeWithText("${vm.tracks.value.size} songs").performClick()
        compose.onNodeWithText("Road trip").performClick()
        compose.onNodeWithText("Favorites").performClick()
        compose.onNodeWithContentDescription("2 unread").performClick()
        // Only four entries are clicked, so the play, menu and settings callbacks must stay
        // silent.
        assertEquals(listOf("all tracks", "playlist Road trip", "favorites", "notifications"), calls)
    }

    @Test
    fun albumDetail_showsItsArtwork_playsAndShuffles_andItsDownloadRowQueuesThenRemoves() {
        val vm = signedIn()
        val tracks = vm.tracks.value.filter { it.album == "Field Lines" }.sortedBy { it.trackNo }
        // The header below expects 5430.0 to read as "1 hr 30 min", which fits a length in
        // seconds: 5430 s is 90.5 minutes. tracks[0].id is also the artwork key that the cache
        // check uses.
        val album = AlbumInfo("Field Lines", "Northern Aster", 2024, tracks.size, tracks[0].id, 5430.0)
        // This is Compose state, so each assignment below recomposes the download row: 0 shows
        // "Download", 1 shows "Downloading 1/3" and 3 shows "Downloaded".
        var offline by mutableIntStateOf(0)
        compose.setContent {
            showAlbumDetail(vm, album, tracks, tracks[1].id, offline, { calls += "back" }, { calls += "track " + it.title },
                { calls += "play shuffle=$it" }, { calls += "download" }, { calls += "remove" })
        }
        compose.onNodeWithText("Northern Aster · 2024 · 3 songs · 1 hr 30 min").assertExists()
        // The header's artwork is fetched from the server and kept in the shared cache (ResultCache).
        until { ResultCache.cache.get("${tracks[0].id}@512") != null }
        // The detail screen scrolls, and a row below the fold can't be clicked until it is
        // scrolled into view.
        fun tap(text: String) {
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
            compose.onNodeWithText(text).performClick()
        }
        tap("Shuffle")
        tap("Meridian")
        // The Download callback only records a label. The test itself moves the offline count to
        // show progress.
        tap("Download")
        offline = 1
        compose.onNodeWithText("Downloading 1/3").assertExists()
        offline = 3
        // Once all three tracks are offline, the same row turns into the remove action.
        tap("Downloaded")
        // Back sits inside the scrolling content, so it is scrolled to like the rows.
        compose.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("Back"))
        compose.onNodeWithContentDescription("Back").performClick()
        assertEquals(listOf("play shuffle=true", "track Meridian", "download", "remove", "back"), calls)
    }

    @Test
    fun libraryTabs_listArtistsAlbumsAndSongs() {
        val vm = signedIn()
        val aster = vm.tracks.value.filter { it.albumArtist == "Northern Aster" }
        val engines = aster.filter { it.album == "Quiet Engines" }
        compose.setContent {
            // Each section gets a third of the height, so all three lay out together and their
            // text can be found.
            Column {
                // The first ArtistInfo argument, 2, is what renders as "2 albums".
                Box(Modifier.weight(1f)) { ProgressSection.PendingSection(vm, listOf(ArtistInfo(2, aster.size, aster[0].id, "Northern Aster")), { calls += "artist " + it.name }) }
                Box(Modifier.weight(1f)) { ProgressSection.ItemsSection(vm, listOf(AlbumInfo("Quiet Engines", "Northern Aster", 2022, 2, aster[0].id, 500.0)), { calls += "album " + it.album }) }
                // The callbacks here take Any?, so the play callback casts back to a track and a
                // list. "play Lull of 2" proves that the whole two-track Quiet Engines list is
                // passed along.
                Box(Modifier.weight(1f)) { ComposeSupport.TrackList(vm, engines, null, { _: Any? -> }, { _: Any? -> }, { t: Any?, list: Any? -> calls += "play " + (t as TrackEntity).title + " of " + (list as List<*>).size }, currentComposer, 0) }
            }
        }
        compose.onNodeWithText("2 albums · ${aster.size} songs").performClick()
        compose.onNodeWithText("Northern Aster · 2022").performClick()
        compose.onNodeWithText("Lull").performClick()
        assertEquals(listOf("artist Northern Aster", "album Quiet Engines", "play Lull of 2"), calls)
    }

    /** The track actions sheet (ComposeSupport.TrackActionsSheet): a row acts and dismisses, Close dismisses. */
    @Test
    fun trackSheet_addToPlaylist_andCloseDismisses() {
        val vm = signedIn()
        val track = vm.tracks.value[0]
        compose.setContent {
            // The positional callbacks are dismiss, add to playlist, rate and download.
            ComposeSupport.TrackActionsSheet(track, { calls += "dismiss" }, { calls += "add" }, { _: Any? -> calls += "rate" }, { calls += "download" },
                currentComposer, 0)
        }
        // A row closes the sheet as it acts.
        compose.onNodeWithText("Add to playlist").performClick()
        // A row runs its own action before it dismisses.
        assertEquals(listOf("add", "dismiss"), calls)
        compose.onNodeWithText("Close").performClick()
        // Close only dismisses, so a second "dismiss" is added and nothing else.
        assertEquals(listOf("add", "dismiss", "dismiss"), calls)
    }

    @Test
    fun devices_approveAWaitingDevice_closeAndOpenSetup() {
        val vm = signedIn()
        // Opens an enrollment window for "mira". The device request on the next line needs it, and
        // "Close now" later closes it.
        run(vm) { kotlinx.coroutines.coroutineScope { OpenEnrollment(vm, "mira", 30, null).invoke(this) } }
        // The returned code is the text the pane shows for the waiting request.
        val code = kotlinx.coroutines.runBlocking { vm.libraryRepository.requestDevice("mira", "Mira's phone") }.code
        // the shell's start loads the waiting requests (reloadAll) before Devices opens
        run(vm) { refreshRequests(vm) }
        compose.setContent { DevicesPane.showDevices(vm) { calls += "back" } }
        // The pane loads on its own, so the test waits for the code before it asserts on the row.
        until { compose.onAllNodesWithText(code).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("as mira").assertExists()
        compose.onNodeWithText("Approve").performClick()
        until { vm.pendingRequests.value.isEmpty() }
        compose.onNodeWithText("Close now").performClick()
        until { vm.enrollmentWindows.value.isEmpty() }
        compose.onNodeWithText("Setup is closed. Nobody can add a device until you open it.").assertExists()
        // The surrounding spaces are typed on purpose. The check below expects the window to be
        // stored under the bare name "ada".
        compose.onNode(hasSetTextAction()).performTextInput("  ada ")
        compose.onNodeWithText("Open").performClick()
        until { vm.enrollmentWindows.value.map { it.username } == listOf("ada") }
    }

    @Test
    fun settings_choosesQuality_andItsEntriesOpenTheirScreens() {
        val vm = signedIn()
        compose.setContent {
            // There are six callbacks: back, sign out, devices, accent, review and ops. Only
            // accent, devices and review are clicked.
            PlaylistSection.showHistory(vm, { calls += "back" }, { calls += "sign out" }, { calls += "devices" }, { calls += "accent" },
                { calls += "review" }, { calls += "ops" })
        }
        compose.onNodeWithText("Accent colour").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("On cellular"))
        // the cellular row's chip, the last (the Wi-Fi row above may be scrolled off); its own click action, as
        // what is listed above may still be loading and moving the rows
        compose.onAllNodesWithText("Data saver").onLast().performSemanticsAction(SemanticsActions.OnClick)
        // Picking "Data saver" on the cellular row is expected to store Quality.LOW in settings.
        // The write is async, so the test polls the stored flow.
        until { runBlocking { vm.libraryRepository.settings.qualityOnCellular.first() } == Quality.LOW }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Devices"))
        compose.onNodeWithText("Devices").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Review set-aside tracks"))
        compose.onNodeWithText("Review set-aside tracks").performClick()
        assertEquals(listOf("accent", "devices", "review"), calls)
    }

    @Test
    fun catalogAlbum_listsItsTracks_andGetRequestsTheAlbum() {
        val vm = signedIn()
        // A single album must match the search, or single() throws.
        val orbit = runBlocking { vm.libraryRepository.catalogSearch("Low Orbit") }.albums.single()
        // its first track got on its own, the rest still missing: the album is still to get, not "In library"
        val first = runBlocking { vm.libraryRepository.catalogAlbum(orbit.deezerId) }.first()
        // Getting one track alone leaves the album partly in the library, so the album screen
        // still offers "Get" for the whole album.
        runBlocking { vm.libraryRepository.catalogGet(GetRequestBody("track", first.deezerId, first.artist, first.title)) }
        // The screen is drawn only after the track's request is done, so that it sees that partial
        // state.
        until { runBlocking { vm.libraryRepository.catalogRequests() }.any { it.deezerId == first.deezerId && it.state == "done" } }
        compose.setContent { PlaylistSection.showCatalogAlbum(vm, orbit.deezerId, orbit.artist, orbit.album) {} }
        until { compose.onAllNodesWithText("Perigee").fetchSemanticsNodes().isNotEmpty() }
        // The first "Get" is the one that requests the whole album, as the wait below checks for
        // an album-kind request with the album's id.
        compose.onAllNodesWithText("Get")[0].performClick()
        until { runBlocking { vm.libraryRepository.catalogRequests() }.any { it.deezerId == orbit.deezerId && it.kind == "album" } }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun album_opensFromItsArtist_andPlayStartsItsFirstTrack() {
        val vm = signedIn()
        val exo = ExoPlayer.Builder(app).build()
        val session = MediaSession.Builder(app, exo).build()
        // The controller connects asynchronously, and the future is done only once it is ready.
        val future = MediaController.Builder(app, session.token).buildAsync()
        until { future.isDone }
        val playback = PlaybackController(vm, vm.viewModelScope)
        // TrackSelectionCoroutine runs as a suspend function of a CoroutineScope. The unchecked
        // cast for that is why the test suppresses UNCHECKED_CAST.
        run(vm) { (TrackSelectionCoroutine(playback, future.get(), null) as suspend (kotlinx.coroutines.CoroutineScope) -> Unit)(vm.viewModelScope) }
        val tracks = vm.tracks.value.filter { it.album == "Field Lines" }.sortedBy { it.trackNo }
        val info = AlbumInfo("Field Lines", "Northern Aster", 2024, tracks.size, tracks[0].id, 600.0)
        // A snapshot state list, so pushing a route recomposes the content below from the artist
        // page to the album page.
        val backStack = mutableStateListOf<Route>(Home.INSTANCE)
        val album = Album("Northern Aster", "Field Lines")
        compose.setContent {
            if (backStack.last() is Album) {
                // AlbumQueueHandler is built for the same album and tracks in two ways. With 0 it
                // handles a track tap, with 1 it handles play or shuffle.
                showAlbumDetail(vm, info, tracks, null, 0, {}, AlbumQueueHandler(playback, album, tracks, 0) as (TrackEntity) -> Unit,
                    AlbumQueueHandler(playback, album, tracks, 1) as (Boolean) -> Unit, {}, {})
            } else {
                // ItemCollector(backStack, 1) is the album-row handler. The assertion below shows
                // that it pushes Album(artist, album) onto the back stack.
                showArtistDetail(vm, ArtistInfo(2, 5, tracks[0].id, "Northern Aster"), listOf(info), tracks, {},
                    ItemCollector(backStack, 1) as (AlbumInfo) -> Unit, {})
            }
        }
        compose.onNodeWithText("2024 · 3 songs").performClick()
        assertEquals(album, backStack.last())
        compose.onNodeWithText("Play").performClick()
        // The player's queue is filled asynchronously through the controller, so the test waits
        // for all three items.
        until { exo.mediaItemCount == tracks.size }
        assertEquals(tracks[0].id.toString(), exo.currentMediaItem!!.mediaId)
        // The playback source is recorded as kind "album" with the artist and album joined by "|".
        assertEquals("album" to "Northern Aster|Field Lines", playback.sessionId to playback.sourceId)
        // The session is released before the player it wraps.
        session.release()
        exo.release()
    }
}
