package com.welrolia.music.playback

import androidx.test.core.app.ApplicationProvider
import app.browse.BrowseTree
import com.welrolia.music.data.LibraryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The browse tree's id rules, on the library synced from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BrowseTreeTest {
    private val server = StandInServer.start(0, stepMillis = 50)
    private val repo = LibraryRepository.get(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = server.stop()

    @Test
    fun idsAndLists() = runBlocking(Dispatchers.IO) {
        repo.signIn(server.adminToken, server.baseUrl)
        repo.clearLocalLibrary()
        assertTrue(BrowseTree.loadChildren(repo, "home").isEmpty())          // an empty library: no Home entries
        repo.sync()
        val track = repo.allTracks().first()
        // a listed track carries its parent; looking it up drops the parent again
        assertEquals("track:${track.id}", BrowseTree.findItem(repo, "track:${track.id}|songs")!!.mediaId)
        assertNull(BrowseTree.findItem(repo, "favorites"))                    // only root folders resolve
        assertTrue(BrowseTree.loadChildren(repo, "playlist:abc").isEmpty())
        val album = track.album!!
        val albumIds = BrowseTree.loadChildren(repo, "album:$album").map { it.mediaId }
        assertEquals(repo.allTracks().filter { it.album == album }.map { "track:${it.id}|album:$album" }.sorted(), albumIds.sorted())
        val home = BrowseTree.loadChildren(repo, "home").map { it.mediaId }
        assertEquals(listOf("shuffle:songs", "songs", "favorites"), home.take(3))
    }
}
