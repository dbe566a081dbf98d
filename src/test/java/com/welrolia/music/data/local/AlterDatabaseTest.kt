/*
 * Opens AlterDatabase through AlterDatabase.open and checks LibraryDao against real Room tables.
 * The checks cover track deltas and their sort order, transaction joining, migration from a
 * hand-built version 1 file, the download queue, pending plays and ratings, and offline marks.
 * Each test opens the database through open(), which keeps the instance so the @After hook can
 * close it.
 */
package com.welrolia.music.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.withTransaction
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AlterDatabase opened through AlterDatabase.open on the real Room 2.6.1: the decompiled
 * AlterDatabase_Impl / LibraryDao_Impl (retargeted) create, migrate, validate and query the tables.
 */
@RunWith(RobolectricTestRunner::class)
class AlterDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var db: AlterDatabase? = null

    /**
     * Keeps the opened database in db so close() can shut it, and withTransaction can use it in
     * the rollback test.
     */
    private fun open(): LibraryDao = AlterDatabase.open(context).also { db = it }.libraryDao()

    @After
    fun close() {
        db?.close()
    }

    /**
     * Uses albumArtist as both artist and album artist, and fills the normalised columns from the
     * raw values, with "" when the album is null. Disc and track numbers may be null, which tests
     * the sort order.
     */
    private fun track(id: Long, albumArtist: String, album: String?, disc: Int?, no: Int?, title: String = "t$id") =
        TrackEntity(id, title, albumArtist, albumArtist, album, null, no, disc, null, 180.0, false, "active", null,
            title, albumArtist, albumArtist, album ?: "")

    @Test
    fun syncDeltaInsertsUpdatesDeletesAndReadsInDaoOrder() = runBlocking {
        val dao = open()
        dao.applyDelta(listOf(track(1, "B", "X", 1, 2), track(2, "B", "X", 1, 1), track(3, "A", "Z", 2, 1), track(4, "A", "Z", 1, 5)), emptyList())
        // second delta: track 2 renamed, track 5 new, track 1 deleted by its tombstone id
        dao.applyDelta(listOf(track(2, "B", "X", 1, 1, title = "renamed"), track(5, "A", null, null, null)), listOf(1L))

        // album artist, album, disc, track; NULL first
        assertEquals(listOf(5L, 4L, 3L, 2L), dao.all().map { it.id })
        // The flow's first value must match the one-shot query, order included.
        assertEquals(dao.all(), dao.observeAll().first())
        assertEquals("renamed", dao.byId(2)?.title)
        assertNull(dao.byId(1))
        assertEquals(4, dao.observeCount().first())
    }

    @Test
    fun applyDeltaJoinsAnOuterTransactionAndRollsBackWithIt() = runBlocking {
        val dao = open()
        dao.upsert(listOf(track(1, "A", "X", 1, 1)))
        runCatching {
            db!!.withTransaction {
                dao.applyDelta(listOf(track(2, "A", "X", 1, 2)), listOf(1L))
                error("abort")
            }
        }
        assertEquals(listOf(1L), dao.all().map { it.id })
    }

    @Test
    fun opensVersion1FileThroughAlterMigrations() = runBlocking {
        // Builds a version 1 file by hand before Room opens it: the tracks, pending_plays and
        // pending_ratings tables, one track and one queued play, with no downloads table and no
        // origin or context id columns.
        val file = context.getDatabasePath(AlterDatabase.NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `tracks` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album_artist` TEXT NOT NULL, `album` TEXT, `year` INTEGER, `track_no` INTEGER, `disc_no` INTEGER, `genre` TEXT, `duration_sec` REAL NOT NULL, `is_lossless` INTEGER NOT NULL, `state` TEXT NOT NULL, `added_at` TEXT, `norm_title` TEXT NOT NULL, `norm_artist` TEXT NOT NULL, `norm_album_artist` TEXT NOT NULL, `norm_album` TEXT NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `pending_plays` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` INTEGER NOT NULL, `event_type` TEXT NOT NULL, `played_sec` REAL NOT NULL, `track_duration` REAL NOT NULL, `context_type` TEXT, `played_at` TEXT NOT NULL, `client_event_id` TEXT NOT NULL)")
            v1.execSQL("CREATE TABLE `pending_ratings` (`track_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `changed_at` INTEGER NOT NULL, PRIMARY KEY(`track_id`))")
            v1.execSQL("INSERT INTO tracks VALUES (7, 'Old', 'A', 'A', 'X', 1999, 1, 1, NULL, 200.0, 1, 'active', NULL, 'old', 'a', 'a', 'x')")
            v1.execSQL("INSERT INTO pending_plays (track_id, event_type, played_sec, track_duration, context_type, played_at, client_event_id) VALUES (7, 'play', 30.0, 200.0, 'album', '2024-01-01T00:00:00Z', 'e1')")
            v1.version = 1
        }

        // Opening the file runs the migrations. The old track keeps its values with a null origin,
        // the stored 1 reads as isLossless true, the old play gets a null context id, and queueing
        // a download works, so its table now exists.
        val dao = open()
        val old = dao.byId(7)!!
        assertEquals("Old" to null, old.title to old.origin)
        assertEquals(true, old.isLossless)
        assertEquals(listOf("e1" to null), dao.pendingPlays().map { it.clientEventId to it.contextId })
        dao.queueDownloads(listOf(DownloadEntity(7, "queued", null, requestedAt = 1)))
        assertEquals("queued", dao.download(7)?.state)
    }

    @Test
    fun downloadsQueueRetryAndComplete() = runBlocking {
        val dao = open()
        // queueDownloads ignores rows that already exist, so the second call leaves track 1 queued
        // at time 20. The pending list is in requestedAt order: track 2 (10) comes before track 1
        // (20).
        dao.queueDownloads(listOf(DownloadEntity(1, "queued", null, requestedAt = 20), DownloadEntity(2, "queued", null, requestedAt = 10)))
        // IGNORE: queueing track 1 again keeps its row
        dao.queueDownloads(listOf(DownloadEntity(1, "done", "/x", requestedAt = 99)))
        assertEquals(listOf(2L, 1L), dao.pendingDownloads().map { it.trackId })

        // upsertDownload replaces the whole row, while setState changes only an existing row's
        // state.
        dao.upsertDownload(DownloadEntity(1, "done", "/music/1.flac", 5, requestedAt = 20))
        dao.setState(2, "failed")
        dao.setState(3, "done") // no row: nothing happens
        assertEquals(listOf(DownloadEntity(1, "done", "/music/1.flac", 5, 20)), dao.completedDownloads())
        // A failed download still counts as pending, and only "done" rows count as completed or
        // downloaded.
        assertEquals(listOf(2L), dao.pendingDownloads().map { it.trackId }) // failed rows are retried
        assertEquals(1, dao.observeDownloadedCount().first())
        assertEquals("failed", dao.download(2)?.state)
        assertNull(dao.download(3))

        dao.deleteDownloads(listOf(1L, 2L))
        assertEquals(emptyList<DownloadEntity>(), dao.observeDownloads().first())
    }

    @Test
    fun pendingPlaysAndRatingsQueueAndClear() = runBlocking {
        val dao = open()
        // localId is assigned by autoincrement, so the two queued plays get 1 and 2, and
        // clearPlays deletes by those ids.
        fun play(id: String) = PendingPlayEntity(trackId = 7, eventType = "play", playedSec = 30.0, trackDuration = 200.0,
            contextType = "album", contextId = "9", playedAt = "2024-01-01T00:00:00Z", clientEventId = id)
        dao.queuePlay(play("a"))
        dao.queuePlay(play("b"))
        val plays = dao.pendingPlays()
        assertEquals(listOf("a" to 1L, "b" to 2L), plays.map { it.clientEventId to it.localId })
        dao.clearPlays(listOf(plays[0].localId))
        assertEquals(listOf("b"), dao.pendingPlays().map { it.clientEventId })

        dao.queueRating(PendingRatingEntity(7, "like", 100))
        dao.queueRating(PendingRatingEntity(8, "like", 150))
        // pending_ratings holds one row per track, so the third call replaces track 7's rating.
        // The replaced row is listed after track 8's.
        dao.queueRating(PendingRatingEntity(7, "none", 200)) // one row per track: the latest wins
        assertEquals(listOf(PendingRatingEntity(8, "like", 150), PendingRatingEntity(7, "none", 200)), dao.pendingRatings())
        dao.clearRatings(listOf(7L, 8L))
        assertEquals(emptyList<PendingRatingEntity>(), dao.pendingRatings())
    }

    @Test
    fun offlineMarksReplaceByKeyAndRemove() = runBlocking {
        val dao = open()
        dao.addMark(OfflineMarkEntity("album:9", "album", "9", "X"))
        dao.addMark(OfflineMarkEntity("album:9", "album", "9", "X (renamed)"))
        assertEquals(listOf("X (renamed)"), dao.observeMarks().first().map { it.label })
        dao.removeMark("album:9")
        assertEquals(emptyList<OfflineMarkEntity>(), dao.observeMarks().first())
    }
}
