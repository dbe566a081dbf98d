package com.welrolia.music.ui

import android.content.ComponentName
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import app.library.LibraryViewModel
import com.welrolia.music.library.ViewModelHarness
import com.welrolia.music.playback.AlterPlaybackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The track actions sheet from a Library row, from MainActivity signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TrackActionsTest : ViewModelHarness() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() }
    private fun tap(text: String) = compose.onAllNodes(hasText(text)).onFirst().performClick()

    private fun dump() = compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { dump(it) }
    private fun dump(node: SemanticsNode, depth: Int = 0) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        if (text != null) println("  ".repeat(depth) + text)
        node.children.forEach { dump(it, if (text != null) depth + 1 else depth) }
    }

    /** Signs in, opens MainActivity on the Library (songs tab) and hands [body] the activity's view model. */
    private fun inLibrary(body: (LibraryViewModel) -> Unit) {
        runBlocking { repo.signIn(server.adminToken, server.baseUrl) }
        shadowOf(app).declareComponentUnbindable(ComponentName(app, AlterPlaybackService::class.java))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.mainClock.advanceTimeBy(3000)
            shows("All Tracks")
            tap("Library")
            shows("Your Library")
            lateinit var vm: LibraryViewModel
            scenario.onActivity { vm = it.viewModel.value }
            body(vm)
        }
    }

    private fun openSheet(title: String) {
        compose.onAllNodes(hasText(title)).onFirst().performTouchInput { longClick() }
        shows("Add to playlist")
    }

    private fun serverState(vm: LibraryViewModel, title: String): String {
        run(vm) { vm.sync() }
        return synchronized(server.state) { server.state.tracks.values.first { it.title == title }.state }
    }

    @Test
    fun favoriteFromTheSheet_reachesTheServerAndTheFavoritesTab_andIsUndone() {
        inLibrary { vm ->
            val title = vm.tracks.value.first().title
            openSheet(title)
            println("---- sheet"); dump()
            tap("Add to Favorites")
            gone("Add to playlist")
            assertEquals("favorited", serverState(vm, title))
            tap("Favorites")
            shows(title)
            openSheet(title)
            tap("Remove from Favorites")
            shows("Nothing favorited yet.")
            assertEquals("neutral", serverState(vm, title))
        }
    }

    @Test
    fun dislikeMovesTheTrackToTheDislikedTab_andKeepInLibraryBringsItBack() {
        inLibrary { vm ->
            val title = vm.tracks.value.first().title
            openSheet(title)
            tap("Dislike")
            tap("Disliked")
            shows("Removed from your library tonight")
            println("---- disliked"); dump()
            compose.onNode(androidx.compose.ui.test.hasContentDescription("Keep in library")).performClick()
            shows("Nothing disliked.")
            assertEquals("neutral", serverState(vm, title))
        }
    }

    @Test
    fun addToPlaylistAddsToAChosenOne_andCreateAndAddMakesANewOneHoldingIt() {
        inLibrary { vm ->
            run(vm) { vm.libraryRepository.createPlaylist("Road trip") }
            vm.refreshPlaylists()
            until { vm.playlists.value.isNotEmpty() }
            val track = vm.tracks.value.first()
            openSheet(track.title)
            tap("Add to playlist")
            shows("New playlist")
            println("---- playlists"); dump()
            tap("Road trip")
            fun holding(name: String) = synchronized(server.state) { server.state.playlists.values.firstOrNull { it.name == name }?.trackIds?.toList() }
            until { holding("Road trip") == listOf(track.id) }
            openSheet(track.title)
            tap("Add to playlist")
            tap("+  New playlist")
            compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Night drive")
            tap("Create and add")
            until { holding("Night drive") == listOf(track.id) }
        }
    }
}
