/*
 * Exercises AlterApp's periodic sync and the queued download worker under WorkManager's test
 * driver. Each test initializes a test WorkManager and the notification permission before
 * AlterApp.onCreate enqueues anything. Runs go through runUnique, which starts the unique work by
 * its id and polls it out of RUNNING. Success must fill the library and post notification 42
 * naming the server's version, a failed sync must leave one retry and no notice, and downloads
 * must end as non-empty files all marked done.
 */
package com.welrolia.music.sync

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.library.queueDownloads
import com.welrolia.music.AlterApp
import com.welrolia.music.library.ViewModelHarness
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AlterApp's periodic sync and the download worker, on WorkManager's test driver against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest : ViewModelHarness() {
    private val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun testWorkManager() {
        // This must come before AlterApp.onCreate, or its enqueued work would not land in the test
        // WorkManager; SynchronousExecutor runs WorkManager's own bookkeeping on the calling
        // thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun signedInEmpty() = runBlocking(Dispatchers.IO) {
        repo.signIn(server.adminToken, server.baseUrl)
        repo.clearLocalLibrary()
    }

    /**
     * single() throws unless exactly one WorkInfo exists under the name, which is how the double
     * onCreate below is checked.
     */
    private fun unique(name: String): WorkInfo = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()

    // The test driver starts the run; CoroutineWorker finishes it on its own dispatcher.
    private fun runUnique(name: String, start: (UUID) -> Unit): WorkInfo {
        start(unique(name).id)
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 20 ms and fails the test once 30 seconds pass; the returned WorkInfo is read
        // fresh after the run leaves RUNNING.
        while (unique(name).state == WorkInfo.State.RUNNING) {
            assertTrue("$name ends", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        return unique(name)
    }

    private fun runPeriodicSync() = runUnique("alter-sync-periodic") { id ->
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setAllConstraintsMet(id); setPeriodDelayMet(id) }
    }

    private fun tracks() = runBlocking(Dispatchers.IO) { repo.allTracks() }

    @Test
    fun startSchedulesOnePeriodicSync_whichSyncsAndPostsTheUpdateNotice() {
        signedInEmpty()
        val alter = app as AlterApp
        alter.onCreate()
        // A second onCreate must not add a second periodic entry, or unique() would throw.
        alter.onCreate()
        val info = unique("alter-sync-periodic")
        val period = TimeUnit.MINUTES.toMillis(30)
        assertEquals(period, info.periodicityInfo!!.repeatIntervalMillis)
        // Flex equal to the interval means the whole 30-minute (1,800,000 ms) window is eligible.
        assertEquals(period, info.periodicityInfo!!.flexIntervalMillis)
        assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)

        // A successful periodic run goes back to ENQUEUED with its attempt count at 0; a retry
        // raises it to 1.
        assertEquals(0, runPeriodicSync().runAttemptCount)
        assertTrue(tracks().isNotEmpty())
        val notice = shadowOf(nm).getNotification(42)
        assertTrue(notice.extras.getString("android.title")!!.contains(server.state.versionName))
    }

    @Test
    fun aFailedSyncIsRetriedAndPostsNothing() {
        signedInEmpty()
        // With the server stopped before scheduling, the sync fails and the worker asks to retry.
        server.stop()
        (app as AlterApp).onCreate()
        assertEquals(1, runPeriodicSync().runAttemptCount)
        assertNull(shadowOf(nm).getNotification(42))
    }

    @Test
    fun queuedDownloadsEndAsFilesMarkedDone_anInterruptedOneIncluded() {
        val vm = signedIn()
        val (a, b) = vm.tracks.value.take(2).map { it.id }
        runBlocking(Dispatchers.IO) {
            repo.queueForDownload(listOf(b))
            // Track b is left queued in state "running", and the worker must still finish it
            // alongside a.
            repo.markDownload(b, "running")                 // a pass killed while b was downloading
        }
        run(vm) { queueDownloads(vm, vm.tracks.value.filter { it.id == a }) }
        // The download work needs an unmetered network, unlike the periodic sync's plain
        // connection.
        assertEquals(NetworkType.UNMETERED, unique("alter-download-now").constraints.requiredNetworkType)
        val done = runUnique("alter-download-now") { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it) }
        assertEquals(WorkInfo.State.SUCCEEDED, done.state)
        runBlocking(Dispatchers.IO) {
            for (id in listOf(a, b)) assertTrue(repo.localFile(id)!!.length() > 0)
            // Every download row must be "done", so the set of states is exactly that one value.
            assertEquals(setOf("done"), repo.observeDownloads().first().map { it.state }.toSet())
        }
    }
}
