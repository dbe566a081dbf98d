package com.welrolia.music.playback

import androidx.test.core.app.ApplicationProvider
import app.browse.LogWriter
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log lines go to logcat and, once the service set the folder, in order to files/logs/alter.log. */
@RunWith(RobolectricTestRunner::class)
class LogWriterTest {
    @Test
    fun linesAreAppendedInOrderWithTheirDetail() {
        val dir = File(ApplicationProvider.getApplicationContext<android.app.Application>().filesDir, "logs").apply { mkdirs() }
        LogWriter.logFile = null
        LogWriter.log("BEFORE", "logcat only")
        LogWriter.logFile = dir
        LogWriter.log("STATE", "READY item=track:1")
        LogWriter.log("PLAYING", "")
        LogWriter.executor.submit {}.get(5, TimeUnit.SECONDS)              // the writes ahead of it are done
        val lines = File(dir, "alter.log").readLines()
        assertEquals(2, lines.size)
        assertTrue(lines[0], lines[0].endsWith("  STATE  READY item=track:1"))
        assertTrue(lines[1], lines[1].endsWith("  PLAYING"))
    }
}
