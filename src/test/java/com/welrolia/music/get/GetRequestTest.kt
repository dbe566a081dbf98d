package com.welrolia.music.get

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import app.ui.library.AcquisitionRequestAction
import com.welrolia.music.data.remote.GetRequestBody
import com.welrolia.music.library.ViewModelHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Get" on an album: the request, its progress notification, the album in the Library; cancel. */
@RunWith(RobolectricTestRunner::class)
class GetRequestTest : ViewModelHarness() {
    // Slow enough that a request is seen running before it ends, under load too (the poller looks every 2 s).
    override val stepMillis: Long get() = 1500

    private val nm get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private fun album(q: String) = runBlocking { repo.catalogSearch(q) }.albums.single()
    private fun GetRequestBody(a: com.welrolia.music.data.remote.CatalogAlbumDto) = GetRequestBody("album", a.deezerId, a.artist, null, a.album, a.coverUrl)

    @Test
    fun getAlbumShowsProgressThenEndsInTheLibrary() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val vm = signedIn()
        val ferry = album("Night Ferry")
        vm.submitRequest(GetRequestBody(ferry))
        until { vm.requests.value.any { it.deezerId == ferry.deezerId && it.state == "downloading" } }
        until { shadowOf(nm).getNotification(41) != null }
        val note = shadowOf(nm).getNotification(41)
        assertEquals("downloads", note.channelId)
        assertEquals("Adding Night Ferry", shadowOf(note).contentTitle)

        until { vm.requests.value.single().state == "done" }
        until { vm.tracks.value.count { it.album == "Night Ferry" } == 3 }
        until { vm.transcriptJob == null }
        assertNull(shadowOf(nm).getNotification(41))
        assertEquals("have", album("Night Ferry").state)
    }

    @Test
    fun cancelRemovesARunningRequest() {
        val vm = signedIn()
        vm.submitRequest(GetRequestBody(album("Low Orbit")))
        until { vm.requests.value.isNotEmpty() }
        val running = vm.requests.value.single()
        assertTrue(running.state in vm.activeDownloadStatuses)
        AcquisitionRequestAction(vm, running, 1).invoke()
        until { vm.requests.value.isEmpty() }
        assertEquals(listOf("cancelled"), runBlocking { repo.catalogRequests() }.map { it.state })
    }
}
