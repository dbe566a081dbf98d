/*
 * Room access to the local library: tracks, offline marks, the download queue, and queued plays
 * and ratings. Reads come either as suspend one-shot queries or as Flows that emit again when
 * their table changes. Downloads are inserted by queueDownloads and then moved between states by
 * setState or upsertDownload. Pending plays and ratings are read in batches, and each batch is
 * then removed by its keys.
 */
package com.welrolia.music.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface LibraryDao {
    /**
     * Sorts case-insensitively by artist, then album, then by disc and track number, with title
     * breaking ties; all() uses the same order.
     */
    @Query("SELECT * FROM tracks ORDER BY lower(artist), lower(album), disc_no, track_no, lower(title)")
    fun observeAll(): Flow<List<TrackEntity>>

    @Query("SELECT * FROM tracks ORDER BY lower(artist), lower(album), disc_no, track_no, lower(title)")
    suspend fun all(): List<TrackEntity>

    /**
     * Returns null when no track has this id.
     */
    @Query("SELECT * FROM tracks WHERE id = :id")
    suspend fun byId(id: Long): TrackEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(tracks: List<TrackEntity>)

    @Query("DELETE FROM tracks WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    /**
     * Runs both steps in one transaction, upserting before deleting, so an id found in both lists
     * ends up deleted; an empty list skips its statement.
     */
    @Transaction
    suspend fun applyDelta(tracks: List<TrackEntity>, ids: List<Long>) {
        if (tracks.isNotEmpty()) upsert(tracks)
        if (ids.isNotEmpty()) deleteByIds(ids)
    }

    @Query("DELETE FROM tracks")
    suspend fun clear()

    @Query("SELECT * FROM offline_marks")
    fun observeMarks(): Flow<List<OfflineMarkEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMark(mark: OfflineMarkEntity)

    /**
     * Backticks are needed because KEY is an SQLite keyword.
     */
    @Query("DELETE FROM offline_marks WHERE `key` = :key")
    suspend fun removeMark(key: String)

    @Query("SELECT * FROM downloads WHERE track_id = :trackId")
    suspend fun download(trackId: Long): DownloadEntity?

    @Query("SELECT * FROM downloads")
    fun observeDownloads(): Flow<List<DownloadEntity>>

    /**
     * Returns finished downloads, oldest request first.
     */
    @Query("SELECT * FROM downloads WHERE state = 'done' ORDER BY requested_at")
    suspend fun completedDownloads(): List<DownloadEntity>

    @Query("SELECT COUNT(*) FROM downloads WHERE state = 'done'")
    fun observeDownloadedCount(): Flow<Int>

    /**
     * Failed rows are returned together with queued ones, oldest first, at most limit rows (500 by
     * default).
     */
    @Query("SELECT * FROM downloads WHERE state = 'queued' OR state = 'failed' ORDER BY requested_at LIMIT :limit")
    suspend fun pendingDownloads(limit: Int = 500): List<DownloadEntity>

    /**
     * IGNORE leaves an existing row unchanged, so queueing a track again keeps its current state
     * and requestedAt.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun queueDownloads(downloads: List<DownloadEntity>)

    /**
     * REPLACE overwrites every column of the track's row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertDownload(download: DownloadEntity)

    /**
     * Changes nothing when the track has no download row.
     */
    @Query("UPDATE downloads SET state = :state WHERE track_id = :trackId")
    suspend fun setState(trackId: Long, state: String)

    @Query("DELETE FROM downloads WHERE track_id IN (:ids)")
    suspend fun deleteDownloads(ids: List<Long>)

    @Query("SELECT * FROM pending_plays ORDER BY localId LIMIT :limit")
    suspend fun pendingPlays(limit: Int = 500): List<PendingPlayEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun queuePlay(play: PendingPlayEntity)

    @Query("DELETE FROM pending_plays WHERE localId IN (:ids)")
    suspend fun clearPlays(ids: List<Long>)

    @Query("SELECT COUNT(*) FROM tracks")
    fun observeCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM tracks")
    suspend fun count(): Int

    @Query("SELECT * FROM pending_ratings")
    suspend fun pendingRatings(): List<PendingRatingEntity>

    /**
     * REPLACE keeps one pending rating per track, and the latest call wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun queueRating(rating: PendingRatingEntity)

    @Query("DELETE FROM pending_ratings WHERE track_id IN (:ids)")
    suspend fun clearRatings(ids: List<Long>)
}
