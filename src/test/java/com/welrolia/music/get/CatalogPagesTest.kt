/*
 * Drives the catalog pages' effect objects on a signed-in LibraryViewModel from ViewModelHarness,
 * while setting up data through `repo` calls against the same server. Each effect runs in the view
 * model's scope, and `until` waits for the state it should produce.
 */
package com.welrolia.music.get

import androidx.lifecycle.viewModelScope
import app.library.LibraryViewModel
import app.ui.library.LoadCatalogCoroutine
import app.ui.library.PeriodicRefreshLoop
import com.welrolia.music.data.remote.GetRequestBody
import com.welrolia.music.library.ViewModelHarness
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules under the catalog pages' jobs (the first commit's effect classes) against the stand-in; the pages themselves run in GetTabTest. */
@RunWith(RobolectricTestRunner::class)
class CatalogPagesTest : ViewModelHarness() {

    @Suppress("UNCHECKED_CAST")
    private fun LibraryViewModel.effect(block: Any) = viewModelScope.launch(block = block as suspend CoroutineScope.() -> Unit)

    @Test
    fun albumPageLoadClearsTheEarlierAlbumFirst() {
        val vm = signedIn()
        val ferry = runBlocking { repo.catalogSearch("Night Ferry") }.albums.single()
        // Prefills `artwork` with another album's tracks, so the clearing can be observed.
        vm.artwork.value = runBlocking { repo.catalogAlbum(runBlocking { repo.catalogSearch("Tidewater") }.albums.single().deezerId) }
        vm.effect(LoadCatalogCoroutine(vm, ferry.deezerId, null))
        // The earlier album's tracks are cleared before the load.
        assertTrue(vm.artwork.value.isEmpty())
        // Waits until the load fills `artwork` with the new album.
        until { vm.artwork.value.isNotEmpty() }
        assertEquals(listOf("Night Ferry", "Deck Lights", "Crossing"), vm.artwork.value.map { it.title })
    }

    @Test
    fun getScreenRefreshFollowsARequestToDone() {
        val vm = signedIn()
        val ferry = runBlocking { repo.catalogSearch("Night Ferry") }.albums.single()
        // The Job is kept so the loop can be cancelled at the end instead of outliving the test.
        val loop = vm.effect(PeriodicRefreshLoop(vm, null))
        // The request goes straight through `repo`, so only the refresh loop can bring it into
        // `vm.requests`.
        runBlocking { repo.catalogGet(GetRequestBody("album", ferry.deezerId, ferry.artist, null, ferry.album, ferry.coverUrl)) }
        until { vm.requests.value.any { it.deezerId == ferry.deezerId && it.state == "done" } }
        loop.cancel()
    }
}
