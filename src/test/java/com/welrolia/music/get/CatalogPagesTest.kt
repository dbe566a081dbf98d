package com.welrolia.music.get

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.library.LibraryViewModel
import app.ui.library.LoadCatalogCoroutine
import app.ui.library.PeriodicRefreshLoop
import app.ui.library.SelectByNameCoroutine
import app.ui.library.SubmitNameAction
import com.welrolia.music.data.remote.GetRequestBody
import com.welrolia.music.library.ViewModelHarness
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The catalog artist and album pages' jobs (the first commit's effect and action classes) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatalogPagesTest : ViewModelHarness() {

    @Suppress("UNCHECKED_CAST")
    private fun LibraryViewModel.effect(block: Any) = viewModelScope.launch(block = block as suspend CoroutineScope.() -> Unit)

    @Test
    fun artistPageListsAlbumsAndFollowUnfollowReachTheServer() {
        val vm = signedIn()
        val marisol = runBlocking { repo.catalogSearch("Marisol") }.artists.single()
        vm.effect(SelectByNameCoroutine(vm, marisol.deezerId, marisol.name, null))
        until { vm.artistState.value.isNotEmpty() }
        assertEquals(setOf("Tidewater", "Low Orbit"), vm.artistState.value.map { it.album }.toSet())

        // The menu's action: not following -> FollowArtist; following -> FollowToggleTask (unfollow). It closes the menu first.
        val menu = mutableStateOf(true)
        SubmitNameAction(false, vm, marisol.name, marisol.deezerId, marisol.pictureUrl, menu).invoke()
        assertFalse(menu.value)
        until { vm.importQueue.value.any { it.deezerId == marisol.deezerId } }
        assertEquals(listOf(marisol.deezerId), runBlocking { repo.follows() }.map { it.deezerId })
        SubmitNameAction(true, vm, marisol.name, marisol.deezerId, marisol.pictureUrl, menu).invoke()
        until { vm.importQueue.value.isEmpty() }
        assertTrue(runBlocking { repo.follows() }.isEmpty())
    }

    @Test
    fun albumPageListsItsTracks() {
        val vm = signedIn()
        val ferry = runBlocking { repo.catalogSearch("Night Ferry") }.albums.single()
        vm.artwork.value = runBlocking { repo.catalogAlbum(runBlocking { repo.catalogSearch("Tidewater") }.albums.single().deezerId) }
        vm.effect(LoadCatalogCoroutine(vm, ferry.deezerId, null))
        // The earlier album's tracks are cleared before the load.
        assertTrue(vm.artwork.value.isEmpty())
        until { vm.artwork.value.isNotEmpty() }
        assertEquals(listOf("Night Ferry", "Deck Lights", "Crossing"), vm.artwork.value.map { it.title })
    }

    @Test
    fun getScreenRefreshFollowsARequestToDone() {
        val vm = signedIn()
        val ferry = runBlocking { repo.catalogSearch("Night Ferry") }.albums.single()
        val loop = vm.effect(PeriodicRefreshLoop(vm, null))
        runBlocking { repo.catalogGet(GetRequestBody("album", ferry.deezerId, ferry.artist, null, ferry.album, ferry.coverUrl)) }
        until { vm.requests.value.any { it.deezerId == ferry.deezerId && it.state == "done" } }
        loop.cancel()
    }
}
