package com.welrolia.music.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.devices.DevicesPane
import app.downloads.DownloadSection
import app.library.OpenEnrollment
import app.home.TrackListPane
import app.library.AlbumInfo
import app.library.ArtistInfo
import app.library.ViewModelCallback
import app.ui.queue.QueueSection
import app.ui.sections.ProgressSection
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.runtime.collectAsState
import app.theme.ColorTokens
import com.welrolia.music.library.ViewModelHarness
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r4.showAlbumDetail
import r4.showArtistDetail
import r4.TrackList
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

    private val calls = mutableListOf<String>()

    @Test
    fun home_showsTheUserFavoritesPlaylistsAndUnread_andItsEntriesOpenTheirScreens() {
        val vm = signedIn()
        vm.setTrackState("favorited", vm.tracks.value.first { it.title == "Lull" }.id)
        run(vm) { vm.libraryRepository.createPlaylist("Road trip") }
        vm.refreshPlaylists()
        until { vm.playlists.value.isNotEmpty() && vm.tracks.value.any { it.state == "favorited" } }
        val favorites = vm.tracks.value.filter { it.state == "favorited" }
        compose.setContent {
            ColorTokens.applyTheme(ColorTokens.defaultAccent) {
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
        compose.onNodeWithText("${vm.tracks.value.size} songs").performClick()
        compose.onNodeWithText("Road trip").performClick()
        compose.onNodeWithText("Favorites").performClick()
        compose.onNodeWithContentDescription("2 unread").performClick()
        assertEquals(listOf("all tracks", "playlist Road trip", "favorites", "notifications"), calls)
    }

    @Test
    fun albumDetail_playsAndShuffles_andItsDownloadRowQueuesThenRemoves() {
        val vm = signedIn()
        val tracks = vm.tracks.value.filter { it.album == "Field Lines" }.sortedBy { it.trackNo }
        val album = AlbumInfo("Field Lines", "Northern Aster", 2024, tracks.size, tracks[0].id, 5430.0)
        var offline by mutableIntStateOf(0)
        compose.setContent {
            showAlbumDetail(vm, album, tracks, tracks[1].id, offline, { calls += "back" }, { calls += "track " + it.title },
                { calls += "play shuffle=$it" }, { calls += "download" }, { calls += "remove" })
        }
        compose.onNodeWithText("Northern Aster · 2024 · 3 songs · 1 hr 30 min").assertExists()
        compose.onNodeWithText("Shuffle").performClick()
        compose.onNodeWithText("Meridian").performClick()
        compose.onNodeWithText("Download").performClick()
        offline = 1
        compose.onNodeWithText("Downloading 1/3").assertExists()
        offline = 3
        compose.onNodeWithText("Downloaded").performClick()
        compose.onNodeWithText("‹ Back").performClick()
        assertEquals(listOf("play shuffle=true", "track Meridian", "download", "remove", "back"), calls)
    }

    @Test
    fun artistDetail_opensItsAlbums_andPlaysItsTracks() {
        val vm = signedIn()
        val tracks = vm.tracks.value.filter { it.albumArtist == "Northern Aster" }
        val lines = AlbumInfo("Field Lines", "Northern Aster", 2024, 3, tracks[0].id, 600.0)
        compose.setContent {
            showArtistDetail(vm, ArtistInfo(1, tracks.size, tracks[0].id, "Northern Aster"), listOf(lines), tracks, {},
                { calls += "album " + it.album }, { calls += "play shuffle=$it" })
        }
        compose.onNodeWithText("2024 · 3 songs").performClick()
        compose.onNodeWithText("Play").performClick()
        assertEquals(listOf("album Field Lines", "play shuffle=false"), calls)
    }

    @Test
    fun playlist_showsThePickReasonsUnderItsTracks() {
        val vm = signedIn()
        val tracks = vm.tracks.value.take(2)
        vm.quality.value = mapOf(tracks[0].id to "Because you favorited Northern Aster")
        compose.setContent {
            DownloadSection.showDownloads(vm, "Discovery Weekly", tracks, null, {}, { calls += "track " + it.title }, { calls += "shuffle=$it" }, {})
        }
        compose.onNodeWithText("Because you favorited Northern Aster").assertExists()
        compose.onNodeWithText(tracks[1].title).performClick()
        compose.onNodeWithText("Shuffle").performClick()
        assertEquals(listOf("track " + tracks[1].title, "shuffle=true"), calls)
    }

    @Test
    fun libraryTabs_listArtistsAlbumsAndSongs_andPlaylistsAreCreatedAndDeleted() {
        val vm = signedIn()
        val aster = vm.tracks.value.filter { it.albumArtist == "Northern Aster" }
        val engines = aster.filter { it.album == "Quiet Engines" }
        compose.setContent {
            Column {
                Box(Modifier.weight(1f)) { ProgressSection.PendingSection(vm, listOf(ArtistInfo(2, aster.size, aster[0].id, "Northern Aster")), { calls += "artist " + it.name }) }
                Box(Modifier.weight(1f)) { ProgressSection.ItemsSection(vm, listOf(AlbumInfo("Quiet Engines", "Northern Aster", 2022, 2, aster[0].id, 500.0)), { calls += "album " + it.album }) }
                Box(Modifier.weight(1f)) { TrackList(vm, engines, null, { calls += "menu " + it.title }, { calls += "all shuffle=$it" }, { t, list -> calls += "play " + t.title + " of " + list.size }) }
                val playlists by vm.playlists.collectAsState()
                Box(Modifier.weight(2f)) { QueueSection.QueueList(playlists, { calls += "open " + it.name }, ViewModelCallback(vm, 1), ViewModelCallback(vm, 2)) }
            }
        }
        compose.onNodeWithText("2 albums · ${aster.size} songs").performClick()
        compose.onNodeWithText("Northern Aster · 2022").performClick()
        compose.onNodeWithText("Lull").performClick()
        compose.onNodeWithText("New playlist").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("  Night drive ")
        compose.onNodeWithText("Create").performClick()
        until { vm.playlists.value.any { it.name == "Night drive" } }
        compose.onNodeWithText("Night drive").performClick()
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("Delete \"Night drive\"?").assertExists()
        compose.onNodeWithText("Delete").performClick()
        until { vm.playlists.value.isEmpty() }
        assertEquals(listOf("artist Northern Aster", "album Quiet Engines", "play Lull of 2", "open Night drive"), calls)
    }

    @Test
    fun devices_approveAWaitingDevice_closeAndOpenSetup() {
        val vm = signedIn()
        run(vm) { kotlinx.coroutines.coroutineScope { OpenEnrollment(vm, "mira", 30, null).invoke(this) } }
        val code = kotlinx.coroutines.runBlocking { vm.libraryRepository.requestDevice("mira", "Mira's phone") }.code
        compose.setContent { DevicesPane.showDevices(vm) { calls += "back" } }
        until { compose.onAllNodesWithText(code).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("as mira").assertExists()
        compose.onNodeWithText("Approve").performClick()
        until { vm.pendingRequests.value.isEmpty() }
        compose.onNodeWithText("Close now").performClick()
        until { vm.enrollmentWindows.value.isEmpty() }
        compose.onNodeWithText("Setup is closed. Nobody can add a device until you open it.").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("  ada ")
        compose.onNodeWithText("Open").performClick()
        until { vm.enrollmentWindows.value.map { it.username } == listOf("ada") }
    }
}
