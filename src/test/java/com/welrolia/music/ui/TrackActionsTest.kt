package com.welrolia.music.ui

import android.content.ComponentName
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.test.core.app.ActivityScenario
import app.library.LibraryViewModel
import com.welrolia.music.data.local.TrackEntity
import com.welrolia.music.library.ViewModelHarness
import com.welrolia.music.playback.AlterPlaybackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The track actions sheet from a playlist's row (a long press; the Library's song rows only play), from MainActivity
 * signed in against the stand-in server: favorite / unfavorite, dislike and the disliked tab's "Keep in library", add to a playlist or create
 * one holding the track, download (QueueDownloads → DownloadWorker, on WorkManager's test driver) with the
 * Settings count, and an album's downloads removed with their files (RemoveDownloadsJob).
 */
@RunWith(RobolectricTestRunner::class)
class TrackActionsTest : ViewModelHarness() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Lets the queued download pass run (its network constraint met) and waits for it to end. */
    private fun runDownloads(vm: LibraryViewModel) {
        val wm = WorkManager.getInstance(vm.getApplication<Application>())
        fun info() = wm.getWorkInfosForUniqueWork("alter-download-now").get().single()
        until { runCatching { info() }.isSuccess }
        WorkManagerTestInitHelper.getTestDriver(vm.getApplication<Application>())!!.setAllConstraintsMet(info().id)
        until { info().state == WorkInfo.State.SUCCEEDED }
    }

    private fun shows(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() }
    private fun tap(text: String) = compose.onAllNodes(hasText(text)).onFirst().performClick()

    /** Signs in, opens MainActivity on the Library (songs tab) and hands [body] the activity's view model and the track of [PLAYLIST]. */
    private fun inLibrary(body: (LibraryViewModel, TrackEntity) -> Unit) {
        val held = server.state.library(owner).first()
        server.state.createPlaylist(owner, PLAYLIST).trackIds += held.id
        runBlocking { repo.signIn(server.adminToken, server.baseUrl) }
        shadowOf(app).declareComponentUnbindable(ComponentName(app, AlterPlaybackService::class.java))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.mainClock.advanceTimeBy(3000)
            shows("All Tracks")
            tap("Library")
            shows("Your Library")
            lateinit var vm: LibraryViewModel
            scenario.onActivity { vm = it.viewModel.value }
            // Under Robolectric the activity's view model can hold an earlier test's application (and so its
            // repository): the download worker is given the same one, as a device's single application would be.
            WorkManagerTestInitHelper.initializeTestWorkManager(vm.getApplication(), Configuration.Builder().setExecutor(SynchronousExecutor()).build())
            until { vm.tracks.value.any { it.id == held.id } }
            body(vm, vm.tracks.value.first { it.id == held.id })
        }
    }

    /** The Library's [tab] (from any screen, through the bar). */
    private fun libraryTab(tab: String) {
        compose.onNode(hasText("Library") and hasClickAction()).performClick()   // the bar's (Settings has "Library" headers)
        shows(tab); tap(tab)
    }

    /** [track]'s row in [PLAYLIST], long pressed once the page's list holds it as the library does (the page reloads it). */
    private fun openSheet(vm: LibraryViewModel, track: TrackEntity) {
        libraryTab("Playlists")
        shows(PLAYLIST); tap(PLAYLIST)
        until { vm.discoveryTracks.value.any { it.id == track.id && it.state == vm.tracks.value.first { t -> t.id == track.id }.state } }
        shows(track.title)
        compose.onAllNodes(hasText(track.title)).onFirst().performTouchInput { longClick() }
        shows("Add to playlist")
    }

    /** The app's syncs until the server's state of [title] is [expected] (the rating is queued just after it shows). */
    private fun serverState(vm: LibraryViewModel, title: String, expected: String): String {
        fun state() = synchronized(server.state) { server.state.tracks.values.first { it.title == title }.state }
        until { run(vm) { vm.sync() }; state() == expected }
        return state()
    }

    @Test
    fun favoriteFromTheSheet_reachesTheServerAndTheFavoritesTab_andIsUndone() {
        inLibrary { vm, track ->
            val title = track.title
            openSheet(vm, track)
            tap("Add to Favorites")
            gone("Add to playlist")
            assertEquals("favorited", serverState(vm, title, "favorited"))
            libraryTab("Favorites")
            shows(title)
            openSheet(vm, track)
            tap("Remove from Favorites")
            libraryTab("Favorites")
            shows("Nothing favorited yet.")
            assertEquals("neutral", serverState(vm, title, "neutral"))
        }
    }

    @Test
    fun dislikeMovesTheTrackToTheDislikedTab_andKeepInLibraryBringsItBack() {
        inLibrary { vm, track ->
            val title = track.title
            openSheet(vm, track)
            tap("Dislike")
            libraryTab("Disliked")
            shows("Removed from your library tonight")
            compose.onNode(hasContentDescription("Keep in library")).performClick()
            shows("Nothing disliked.")
            assertEquals("neutral", serverState(vm, title, "neutral"))
        }
    }

    @Test
    fun addToPlaylistAddsToAChosenOne_andCreateAndAddMakesANewOneHoldingIt() {
        inLibrary { vm, track ->
            run(vm) { vm.libraryRepository.createPlaylist("Road trip") }
            vm.refreshPlaylists()
            until { vm.playlists.value.any { it.name == "Road trip" } }
            openSheet(vm, track)
            tap("Add to playlist")
            shows("New playlist")
            tap("Road trip")
            fun holding(name: String) = synchronized(server.state) { server.state.playlists.values.firstOrNull { it.name == name }?.trackIds?.toList() }
            until { holding("Road trip") == listOf(track.id) }
            gone("Add to playlist")
            openSheet(vm, track)
            tap("Add to playlist")
            tap("+  New playlist")
            compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Night drive")
            tap("Create and add")
            until { holding("Night drive") == listOf(track.id) }
        }
    }

    /** Home, the avatar, "Settings" (through the library picker when there is one), scrolled to the downloaded count, [value]. */
    private fun settingsShow(text: String, value: String) {
        tap("Home")
        shows("All Tracks")
        tap("O")
        if (compose.onAllNodes(hasText("Whose library?")).fetchSemanticsNodes().isNotEmpty()) tap("Settings")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNode(hasText(text) and hasText(value)).assertExists()
    }

    @Test
    fun downloadFromTheSheetLeavesAFile_andTheSettingsCountRisesByOne() {
        inLibrary { vm, track ->
            settingsShow("Downloaded tracks", "0")
            openSheet(vm, track)
            tap("Download")
            runDownloads(vm)
            assertTrue(runBlocking(Dispatchers.IO) { vm.libraryRepository.localFile(track.id)!!.length() > 0 })
            settingsShow("Downloaded tracks", "1")
        }
    }

    @Test
    fun anAlbumsDownloadsAreRemovedWithTheirFiles() {
        inLibrary { vm, _ ->
            val album = vm.tracks.value.filter { it.album == "Field Lines" }
            tap("Albums")
            tap("Field Lines")
            shows("Download")
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Download"))
            tap("Download")
            runDownloads(vm)
            shows("Downloaded")
            val files = runBlocking(Dispatchers.IO) { album.map { vm.libraryRepository.localFile(it.id)!! } }
            assertTrue(files.all { it.exists() })
            tap("Downloaded")
            until { files.none { it.exists() } && compose.onAllNodes(hasText("Download")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    private companion object {
        const val PLAYLIST = "On repeat"
    }
}
