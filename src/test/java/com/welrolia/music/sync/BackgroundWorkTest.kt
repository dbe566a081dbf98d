package com.welrolia.music.sync

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.welrolia.music.AlterApp
import com.welrolia.music.data.LibraryRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** AlterApp's periodic sync and the download worker, on WorkManager's test driver against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val app = ApplicationProvider.getApplicationContext<AlterApp>()
    private val server = StandInServer.start(0, stepMillis = 50)
    private val repo = LibraryRepository.get(app)
    private val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking(Dispatchers.IO) {
            repo.signIn(server.adminToken, server.baseUrl)
            repo.clearLocalLibrary()
        }
    }

    @After
    fun stop() = server.stop()

    private fun syncWork(): WorkInfo =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("alter-sync-periodic").get().single()

    // The test driver starts the run; CoroutineWorker finishes it on its own dispatcher.
    private fun runPeriodicSync(): WorkInfo {
        val id = syncWork().id
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setAllConstraintsMet(id); setPeriodDelayMet(id) }
        val deadline = System.currentTimeMillis() + 10_000
        while (syncWork().state == WorkInfo.State.RUNNING) {
            assertTrue("the periodic sync ends", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        return syncWork()
    }

    private fun tracks() = runBlocking(Dispatchers.IO) { repo.allTracks() }

    @Test
    fun startSchedulesOnePeriodicSync_whichSyncsAndPostsTheUpdateNotice() {
        app.onCreate()
        app.onCreate()
        val info = syncWork()
        val period = TimeUnit.MINUTES.toMillis(30)
        assertEquals(period, info.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(period, info.periodicityInfo!!.flexIntervalMillis)
        assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)

        assertEquals(0, runPeriodicSync().runAttemptCount)
        assertTrue(tracks().isNotEmpty())
        val notice = shadowOf(nm).getNotification(42)
        assertTrue(notice.extras.getString("android.title")!!.contains(server.state.versionName))
    }

    @Test
    fun aFailedSyncIsRetriedAndPostsNothing() {
        server.stop()
        app.onCreate()
        assertEquals(1, runPeriodicSync().runAttemptCount)
        assertNull(shadowOf(nm).getNotification(42))
    }

    @Test
    fun queuedDownloadsEndAsFilesMarkedDone_anInterruptedOneIncluded() = runBlocking(Dispatchers.IO) {
        repo.sync()
        val (a, b) = repo.allTracks().take(2).map { it.id }
        repo.queueForDownload(listOf(a, b))
        repo.markDownload(b, "running")                     // a pass killed while b was downloading
        val result = TestListenableWorkerBuilder<DownloadWorker>(app).build().doWork()
        assertEquals(ListenableWorker.Result.success(), result)
        for (id in listOf(a, b)) {
            val file = repo.localFile(id)!!
            assertTrue(file.length() > 0)
        }
        assertEquals(2, repo.observeDownloads().first().count { it.state == "done" })
    }
}
