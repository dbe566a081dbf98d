/*
 * Stores and reads a music library in SQLite through androidx Room, covering tracks, a download
 * queue, offline marks, and play and rating events that wait to be sent. Writes go through
 * insertion adapters and shared statements that the constructor builds once. Each write runs in a
 * transaction on the shared RoomDatabase and is handed to RoomCoroutines together with the
 * caller's continuation. One-shot reads acquire a pooled query, map cursor rows to entities and
 * release the query when they finish. The Flow reads keep their query until the callable is
 * finalized. applyDelta runs the interface's default method inside a transaction, on either a
 * transaction dispatcher or the transaction executor.
 */
package com.welrolia.music.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.TransactionElement;
import androidx.room.u_2;

import columns.ColumnIndexes;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import continuation.CoroutineContext;
import continuation.TransactionDispatcher;

import coroutines.BuildersKt;
import coroutines.CancellableContinuationImpl;

import database.RoomCoroutines;

import flow.Flow;

import interception.IntrinsicsKt;

import queries.CursorQueries;

import sql.Placeholders;

import statement.SqlStatement;

import suspension.CoroutineSingletons;

import transaction.TransactionRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;

/**
 * Implements LibraryDao over one RoomDatabase. Every method that takes a Continuation returns
 * whatever its coroutine helper produces. The five observe methods return a Flow instead, and
 * getRequiredConverters is a plain static method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LibraryDao_Impl implements LibraryDao {
  // The database that every adapter, shared statement and query here is bound to. It also provides
  // the transactions and the transaction executor that applyDelta uses.
  private final RoomDatabase __db;

  // Upserts tracks with INSERT OR REPLACE over all 18 columns. A row that conflicts with an
  // existing one replaces it as a whole; the two rows are never merged column by column.
  private final EntityInsertionAdapter<TrackEntity> __insertionAdapterOfTrackEntity;

  // Stores pending play events with INSERT OR REPLACE. The localId placeholder is wrapped in
  // nullif, so a localId of 0 is stored as NULL.
  private final EntityInsertionAdapter<PendingPlayEntity> __insertionAdapterOfPendingPlayEntity;

  // Stores pending ratings with INSERT OR REPLACE. A conflicting row is overwritten with the new
  // state and changed_at together.
  private final EntityInsertionAdapter<PendingRatingEntity> __insertionAdapterOfPendingRatingEntity;

  // Replacing downloads adapter used by upsertDownload. A conflicting existing row loses its old
  // state, path, size, request time and error.
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  // Has the same columns and binding as the adapter above but uses INSERT OR IGNORE.
  // queueDownloads uses it so that a conflicting existing row is left untouched instead of being
  // reset.
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity_1;

  // Stores offline marks with INSERT OR REPLACE, so a conflicting mark is overwritten in full.
  private final EntityInsertionAdapter<OfflineMarkEntity> __insertionAdapterOfOfflineMarkEntity;

  // Deletes every row of tracks. The downloads, offline_marks, pending_plays and pending_ratings
  // tables are not named in this statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Rewrites the state text of the downloads row that matches a track_id. Used only by setState.
  private final SharedSQLiteStatement __preparedStmtOfSetState;

  // Deletes the offline mark whose key matches. Used only by removeMark.
  private final SharedSQLiteStatement __preparedStmtOfRemoveMark;

  // Builds each adapter and shared statement once. Their SQL is fixed and only the bound values
  // change, so later calls reuse them through the adapter's insert or through acquire and release.
  public LibraryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackEntity = new EntityInsertionAdapter<TrackEntity>(__db) {
      @Override
      public String createQuery() {
        // The 18 column names, the 18 placeholders and the bind indexes below must stay in the
        // same order. Adding a column means changing the list, the VALUES count and bind together.
        return "INSERT OR REPLACE INTO `tracks` (`id`,`title`,`artist`,`album_artist`,`album`,`year`,`track_no`,`disc_no`,`genre`,`duration_sec`,`is_lossless`,`state`,`added_at`,`norm_title`,`norm_artist`,`norm_album_artist`,`norm_album`,`origin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SqlStatement statement, final TrackEntity entity) {
        // Every bind call takes the value first and the 1-based placeholder index second. Here id
        // goes to index 1, the first column in the list.
        statement.bindLong(entity.getId(), 1);
        statement.bindString(entity.getTitle(), 2);
        statement.bindString(entity.getArtist(), 3);
        statement.bindString(entity.getAlbumArtist(), 4);
        // A nullable column binds an explicit NULL when its getter returns null. For example, a
        // track with no album binds NULL at 5, while a track with an album binds its text at 5.
        if (entity.getAlbum() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(entity.getAlbum(), 5);
        }
        // Year, track number and disc number are boxed Integers. A null one becomes NULL, and any
        // other value is bound as a long at index 6, 7 or 8.
        if (entity.getYear() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(entity.getYear(), 6);
        }
        if (entity.getTrackNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(entity.getTrackNo(), 7);
        }
        if (entity.getDiscNo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(entity.getDiscNo(), 8);
        }
        if (entity.getGenre() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(entity.getGenre(), 9);
        }
        // Duration is bound as a floating value at 10, so fractional seconds such as 215.4 keep
        // their fraction.
        statement.bindDouble(entity.getDurationSec(), 10);
        // The flag is stored as 1 or 0. The readers map any nonzero stored value back to true.
        final int _tmp = entity.isLossless() ? 1 : 0;
        statement.bindLong(_tmp, 11);
        // state and the four norm_ columns are bound without a null check. album, genre, added_at
        // and origin get one.
        statement.bindString(entity.getState(), 12);
        if (entity.getAddedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(entity.getAddedAt(), 13);
        }
        statement.bindString(entity.getNormTitle(), 14);
        statement.bindString(entity.getNormArtist(), 15);
        statement.bindString(entity.getNormAlbumArtist(), 16);
        statement.bindString(entity.getNormAlbum(), 17);
        if (entity.getOrigin() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(entity.getOrigin(), 18);
        }
      }
    };
    this.__insertionAdapterOfPendingPlayEntity = new EntityInsertionAdapter<PendingPlayEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound localId of 0 into NULL, so an event that still carries 0 does
        // not store 0 as its id. A nonzero localId is written as given and, under OR REPLACE,
        // replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `pending_plays` (`localId`,`track_id`,`event_type`,`played_sec`,`track_duration`,`context_type`,`context_id`,`played_at`,`client_event_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SqlStatement statement, final PendingPlayEntity entity) {
        // The localId is always bound, even when it is 0. The SQL, not this code, decides how 0 is
        // stored.
        statement.bindLong(entity.getLocalId(), 1);
        statement.bindLong(entity.getTrackId(), 2);
        statement.bindString(entity.getEventType(), 3);
        statement.bindDouble(entity.getPlayedSec(), 4);
        statement.bindDouble(entity.getTrackDuration(), 5);
        // The two context columns may be NULL. All other play columns are bound directly.
        if (entity.getContextType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(entity.getContextType(), 6);
        }
        if (entity.getContextId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(entity.getContextId(), 7);
        }
        // played_at and client_event_id are bound as text without a null check.
        statement.bindString(entity.getPlayedAt(), 8);
        statement.bindString(entity.getClientEventId(), 9);
      }
    };
    this.__insertionAdapterOfPendingRatingEntity = new EntityInsertionAdapter<PendingRatingEntity>(__db) {
      @Override
      public String createQuery() {
        // A rating that conflicts with an existing row replaces it whole, so only the latest write
        // for that conflict survives.
        return "INSERT OR REPLACE INTO `pending_ratings` (`track_id`,`state`,`changed_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SqlStatement statement, final PendingRatingEntity entity) {
        statement.bindLong(entity.getTrackId(), 1);
        statement.bindString(entity.getState(), 2);
        // changed_at is a primitive long and is always bound. pendingRatings sorts on it, so
        // smaller values come back first.
        statement.bindLong(entity.getChangedAt(), 3);
      }
    };
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Downloads row with every column replaced on conflict. upsertDownload uses this to
        // overwrite a row outright.
        return "INSERT OR REPLACE INTO `downloads` (`track_id`,`state`,`local_path`,`size_bytes`,`requested_at`,`error`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SqlStatement statement, final DownloadEntity entity) {
        statement.bindLong(entity.getTrackId(), 1);
        statement.bindString(entity.getState(), 2);
        if (entity.getLocalPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(entity.getLocalPath(), 3);
        }
        // size_bytes and requested_at are primitive longs and always bound. local_path and error
        // may be NULL.
        statement.bindLong(entity.getSizeBytes(), 4);
        statement.bindLong(entity.getRequestedAt(), 5);
        if (entity.getError() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(entity.getError(), 6);
        }
      }
    };
    this.__insertionAdapterOfDownloadEntity_1 = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // The OR IGNORE form skips an incoming row that would conflict. The existing row keeps
        // every column as it was.
        return "INSERT OR IGNORE INTO `downloads` (`track_id`,`state`,`local_path`,`size_bytes`,`requested_at`,`error`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SqlStatement statement, final DownloadEntity entity) {
        // The binding is identical to the replacing adapter and only the conflict clause differs.
        // When the downloads columns change, both adapters must change together.
        statement.bindLong(entity.getTrackId(), 1);
        statement.bindString(entity.getState(), 2);
        if (entity.getLocalPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(entity.getLocalPath(), 3);
        }
        statement.bindLong(entity.getSizeBytes(), 4);
        statement.bindLong(entity.getRequestedAt(), 5);
        if (entity.getError() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(entity.getError(), 6);
        }
      }
    };
    this.__insertionAdapterOfOfflineMarkEntity = new EntityInsertionAdapter<OfflineMarkEntity>(__db) {
      @Override
      public String createQuery() {
        // The four mark columns and four placeholders line up with bind indexes 1 to 4.
        return "INSERT OR REPLACE INTO `offline_marks` (`key`,`target_type`,`target_id`,`label`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SqlStatement statement, final OfflineMarkEntity entity) {
        // All four mark columns are bound as text without a null check.
        statement.bindString(entity.getKey(), 1);
        statement.bindString(entity.getTargetType(), 2);
        statement.bindString(entity.getTargetId(), 3);
        statement.bindString(entity.getLabel(), 4);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so the statement removes all rows of tracks in one go.
        final String _query = "DELETE FROM tracks";
        return _query;
      }
    };
    this.__preparedStmtOfSetState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // state is placeholder 1 and track_id is placeholder 2, matching the bind order in
        // setState.
        final String _query = "UPDATE downloads SET state = ? WHERE track_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveMark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the mark key bound by removeMark.
        final String _query = "DELETE FROM offline_marks WHERE key = ?";
        return _query;
      }
    };
  }

  // Writes one download row in its own transaction. The callable returns Unit, and whatever
  // RoomCoroutines.execute produces becomes the suspend result.
  @Override
  public Object upsertDownload(final DownloadEntity download,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The steps run as begin, insert, mark successful, then end. If insert throws,
        // setTransactionSuccessful is skipped, and endTransaction in finally rolls the write back.
        // The same pattern guards every write in this class.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadEntity.insert(download);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets the state text of a downloads row. The statement is borrowed from the shared holder and
  // must go back on every path, which the outer finally does even when the update throws.
  @Override
  public Object setState(final long trackId, final String state,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. Its values are bound before the
        // transaction begins.
        final SqlStatement _stmt = __preparedStmtOfSetState.acquire();
        int _argIndex = 1;
        // state goes to placeholder 1 and trackId to 2. Swapping them would compare track_id
        // against the state text.
        _stmt.bindString(state, _argIndex);
        _argIndex = 2;
        _stmt.bindLong(trackId, _argIndex);
        try {
          // setState changes the state column of downloads, not of tracks. A trackId with no row
          // updates nothing and is not an error.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared holder after the transaction has ended, whether it
          // committed or rolled back.
          __preparedStmtOfSetState.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts one offline mark in its own transaction. A mark that conflicts with an existing row
  // replaces its target type, target id and label.
  @Override
  public Object addMark(final OfflineMarkEntity mark,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineMarkEntity.insert(mark);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the mark whose key equals the given string. A key that matches no row deletes nothing
  // and does not fail.
  @Override
  public Object removeMark(final String key, final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens outside the inner try, but the outer finally still releases the
        // statement if the update or commit fails.
        final SqlStatement _stmt = __preparedStmtOfRemoveMark.acquire();
        int _argIndex = 1;
        _stmt.bindString(key, _argIndex);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveMark.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the tracks table inside a transaction, using the shared DELETE statement. The other
  // tables keep their rows.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SqlStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts a batch of download rows in one transaction using OR IGNORE. A row that conflicts with
  // an existing one is skipped, and the stored row keeps its state, path and error. This contrasts
  // with upsertDownload, which overwrites.
  @Override
  public Object queueDownloads(final List<DownloadEntity> downloads,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes through one adapter call inside one transaction. An exception on
          // any entity rolls back the rows written before it in the same batch.
          __insertionAdapterOfDownloadEntity_1.insert(downloads);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes downloads rows whose track_id is in the list. The SQL text depends on the list size,
  // so it is built and compiled on each call instead of coming from a shared statement.
  @Override
  public Object deleteDownloads(final List<Long> trackIds,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM downloads WHERE track_id IN (");
        final int _inputSize = trackIds.size();
        // Placeholders.append receives the list size, and the loop below binds indexes 1 to that
        // size, so the two counts must agree. For trackIds [7, 9, 12], it binds 7 at 1, 9 at 2 and
        // 12 at 3.
        Placeholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqlStatement _stmt = (SqlStatement) __db.compileStatement(_sql);
        int _argIndex = 1;
        // Each Long is unboxed into a long, so a null element in the list throws a
        // NullPointerException here before any SQL runs.
        for (long _item : trackIds) {
          _stmt.bindLong(_item, _argIndex);
          _argIndex++;
        }
        // Only the execution sits inside the transaction. Building, compiling and binding all
        // happen before it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores one pending play event in its own transaction. With a localId of 0, the adapter's
  // nullif stores NULL for that column.
  @Override
  public Object queuePlay(final PendingPlayEntity event,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPendingPlayEntity.insert(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores one pending rating in its own transaction, replacing any conflicting row.
  @Override
  public Object queueRating(final PendingRatingEntity rating,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPendingRatingEntity.insert(rating);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts a list of tracks in one transaction. Each entity replaces any conflicting row, and an
  // exception from any entity rolls back the whole list.
  @Override
  public Object upsert(final List<TrackEntity> tracks,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackEntity.insert(tracks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default applyDelta inside a transaction: on the current
  // transaction dispatcher if there is one, otherwise on the transaction executor.
  @Override
  public Object applyDelta(final List<TrackEntity> upserts, final List<Long> deletes,
      final Continuation<? super Unit> $completion) {
    // The block and both dispatch paths below work on this same database.
    final RoomDatabase database = __db;
    TransactionDispatcher transactionDispatcher = null;
    // The lambda given here passes the continuation it receives, this DAO and both lists on to
    // runApplyDelta.
    final u_2 transactionBlock = new u_2(database, (__cont) -> runApplyDelta(this, upserts, deletes, (Continuation<? super Unit>) __cont), null);
    // A TransactionElement in the caller's coroutine context means the caller is already inside a
    // Room transaction. Its dispatcher is then reused, so the block runs where that transaction
    // runs.
    final TransactionElement transactionElement = (TransactionElement) $completion.getContext().get(TransactionElement.Key);
    if (transactionElement != null) {
      transactionDispatcher = transactionElement.transactionDispatcher;
    }
    final Object _result;
    // With a dispatcher, withContext switches to it for the block. Its return value is passed
    // straight back, and it may be the suspended marker.
    if (transactionDispatcher != null) {
      _result = BuildersKt.withContext(transactionDispatcher, transactionBlock, $completion);
    } else {
      final CoroutineContext context = (CoroutineContext) $completion.getContext();
      // Without a dispatcher, a new cancellable continuation is built over the intercepted caller
      // continuation. Together with the caller's context, the database and the block, it is given
      // to a TransactionRunnable.
      final CancellableContinuationImpl continuation = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted($completion));
      continuation.initCancellability();
      try {
        // The database's transaction executor receives the runnable. The calling thread does not
        // run the block itself.
        database.getTransactionExecutor().execute(new TransactionRunnable(context, continuation, database, transactionBlock));
      } catch (RejectedExecutionException e) {
        // If the executor rejects the task, the continuation is cancelled with an
        // IllegalStateException whose cause is the rejection. The caller receives that exception
        // in place of a result.
        continuation.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
      }
      // Whatever getResult gives is returned unchanged as this method's suspend result.
      _result = continuation.getResult();
      final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
    return _result;
  }

  // The transaction block's body (TrackActionFactory mode 0 builds the same call): the interface's
  // own applyDelta, run on this DAO.
  static Object runApplyDelta(final LibraryDao_Impl dao, final List<TrackEntity> upserts,
      final List<Long> deletes, final Continuation<? super Unit> $completion) {
    // Forwards to the private bridge below. Only an instance method of this class can use
    // LibraryDao.super.
    return dao.interfaceApplyDelta(upserts, deletes, $completion);
  }

  private Object interfaceApplyDelta(final List<TrackEntity> upserts, final List<Long> deletes,
      final Continuation<? super Unit> $completion) {
    // A plain applyDelta call here would dispatch back to the override above and start another
    // transaction around itself. The super form reaches the interface's default body instead.
    return LibraryDao.super.applyDelta(upserts, deletes, $completion);
  }

  // Deletes pending plays by localId, the column pendingPlays orders by and returns. The SQL is
  // built per call with one bound value per id, as in deleteDownloads.
  @Override
  public Object clearPlays(final List<Long> localIds,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM pending_plays WHERE localId IN (");
        final int _inputSize = localIds.size();
        Placeholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqlStatement _stmt = (SqlStatement) __db.compileStatement(_sql);
        int _argIndex = 1;
        // For example, localIds [3, 4] bind 3 at index 1 and 4 at index 2. The compiled statement
        // then matches exactly those two rows.
        for (long _item : localIds) {
          _stmt.bindLong(_item, _argIndex);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes pending ratings by track_id. The per-size SQL is built, compiled, bound and executed
  // the same way as in deleteDownloads.
  @Override
  public Object clearRatings(final List<Long> trackIds,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM pending_ratings WHERE track_id IN (");
        final int _inputSize = trackIds.size();
        Placeholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqlStatement _stmt = (SqlStatement) __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : trackIds) {
          _stmt.bindLong(_item, _argIndex);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes tracks whose id is in the list. The IN list is sized per call, and a missing id simply
  // matches nothing.
  @Override
  public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM tracks WHERE id IN (");
        final int _inputSize = ids.size();
        Placeholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqlStatement _stmt = (SqlStatement) __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : ids) {
          _stmt.bindLong(_item, _argIndex);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every track once, sorted by album artist, album, disc number and track number. SQLite
  // puts NULL first in ascending order, so within an album a track with no disc_no comes before
  // disc 1, and one with no track_no comes before track 1.
  @Override
  public Object all(final Continuation<? super List<TrackEntity>> $completion) {
    final String _sql = "SELECT * FROM tracks ORDER BY album_artist, album, disc_no, track_no";
    // Acquires a pooled query with 0 arguments. The finally releases it after the cursor closes,
    // so each call acquires its own.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The cancellation signal goes to executeCancellable along with the callable that does the
    // reading.
    return RoomCoroutines.executeCancellable(__db, _cancellationSignal, new Callable<List<TrackEntity>>() {
      @Override
      public List<TrackEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          // Column indexes are looked up once per call, before the row loop. Each row then reads
          // by plain integer position.
          final int _cursorIndexOfId = ColumnIndexes.indexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = ColumnIndexes.indexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = ColumnIndexes.indexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbumArtist = ColumnIndexes.indexOrThrow(_cursor, "album_artist");
          final int _cursorIndexOfAlbum = ColumnIndexes.indexOrThrow(_cursor, "album");
          final int _cursorIndexOfYear = ColumnIndexes.indexOrThrow(_cursor, "year");
          final int _cursorIndexOfTrackNo = ColumnIndexes.indexOrThrow(_cursor, "track_no");
          final int _cursorIndexOfDiscNo = ColumnIndexes.indexOrThrow(_cursor, "disc_no");
          final int _cursorIndexOfGenre = ColumnIndexes.indexOrThrow(_cursor, "genre");
          final int _cursorIndexOfDurationSec = ColumnIndexes.indexOrThrow(_cursor, "duration_sec");
          final int _cursorIndexOfIsLossless = ColumnIndexes.indexOrThrow(_cursor, "is_lossless");
          final int _cursorIndexOfState = ColumnIndexes.indexOrThrow(_cursor, "state");
          final int _cursorIndexOfAddedAt = ColumnIndexes.indexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfNormTitle = ColumnIndexes.indexOrThrow(_cursor, "norm_title");
          final int _cursorIndexOfNormArtist = ColumnIndexes.indexOrThrow(_cursor, "norm_artist");
          final int _cursorIndexOfNormAlbumArtist = ColumnIndexes.indexOrThrow(_cursor, "norm_album_artist");
          final int _cursorIndexOfNormAlbum = ColumnIndexes.indexOrThrow(_cursor, "norm_album");
          final int _cursorIndexOfOrigin = ColumnIndexes.indexOrThrow(_cursor, "origin");
          // getCount sizes the list up front. An empty table yields an empty list, not null.
          final List<TrackEntity> _result = new ArrayList<TrackEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpArtist;
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            final String _tmpAlbumArtist;
            _tmpAlbumArtist = _cursor.getString(_cursorIndexOfAlbumArtist);
            final String _tmpAlbum;
            // Nullable columns are checked with isNull first. A NULL album, year, track number or
            // disc number comes back as null rather than an empty string or 0.
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpTrackNo;
            if (_cursor.isNull(_cursorIndexOfTrackNo)) {
              _tmpTrackNo = null;
            } else {
              _tmpTrackNo = _cursor.getInt(_cursorIndexOfTrackNo);
            }
            final Integer _tmpDiscNo;
            if (_cursor.isNull(_cursorIndexOfDiscNo)) {
              _tmpDiscNo = null;
            } else {
              _tmpDiscNo = _cursor.getInt(_cursorIndexOfDiscNo);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final double _tmpDurationSec;
            _tmpDurationSec = _cursor.getDouble(_cursorIndexOfDurationSec);
            final boolean _tmpIsLossless;
            final int _tmp;
            // Any nonzero stored value reads as true; for example, a stored 2 still gives true.
            _tmp = _cursor.getInt(_cursorIndexOfIsLossless);
            _tmpIsLossless = _tmp != 0;
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpAddedAt;
            if (_cursor.isNull(_cursorIndexOfAddedAt)) {
              _tmpAddedAt = null;
            } else {
              _tmpAddedAt = _cursor.getString(_cursorIndexOfAddedAt);
            }
            final String _tmpNormTitle;
            _tmpNormTitle = _cursor.getString(_cursorIndexOfNormTitle);
            final String _tmpNormArtist;
            _tmpNormArtist = _cursor.getString(_cursorIndexOfNormArtist);
            final String _tmpNormAlbumArtist;
            _tmpNormAlbumArtist = _cursor.getString(_cursorIndexOfNormAlbumArtist);
            final String _tmpNormAlbum;
            _tmpNormAlbum = _cursor.getString(_cursorIndexOfNormAlbum);
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            // The constructor arguments follow the same 18-column order that the insert adapter
            // uses.
            _item = new TrackEntity(_tmpId,_tmpTitle,_tmpArtist,_tmpAlbumArtist,_tmpAlbum,_tmpYear,_tmpTrackNo,_tmpDiscNo,_tmpGenre,_tmpDurationSec,_tmpIsLossless,_tmpState,_tmpAddedAt,_tmpNormTitle,_tmpNormArtist,_tmpNormAlbumArtist,_tmpNormAlbum,_tmpOrigin);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes before the query returns to the pool, on success and on an exception
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Uses the same SQL and row mapping as all, wrapped as a Flow with tracks as its table. The
  // query is acquired once, when the Flow is built, not on each call.
  @Override
  public Flow observeAll() {
    final String _sql = "SELECT * FROM tracks ORDER BY album_artist, album, disc_no, track_no";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RoomCoroutines.createFlow(__db, new String[] {"tracks"}, new Callable<List<TrackEntity>>() {
      @Override
      public List<TrackEntity> call() throws Exception {
        // Each call opens a new cursor on the same acquired query.
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfId = ColumnIndexes.indexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = ColumnIndexes.indexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = ColumnIndexes.indexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbumArtist = ColumnIndexes.indexOrThrow(_cursor, "album_artist");
          final int _cursorIndexOfAlbum = ColumnIndexes.indexOrThrow(_cursor, "album");
          final int _cursorIndexOfYear = ColumnIndexes.indexOrThrow(_cursor, "year");
          final int _cursorIndexOfTrackNo = ColumnIndexes.indexOrThrow(_cursor, "track_no");
          final int _cursorIndexOfDiscNo = ColumnIndexes.indexOrThrow(_cursor, "disc_no");
          final int _cursorIndexOfGenre = ColumnIndexes.indexOrThrow(_cursor, "genre");
          final int _cursorIndexOfDurationSec = ColumnIndexes.indexOrThrow(_cursor, "duration_sec");
          final int _cursorIndexOfIsLossless = ColumnIndexes.indexOrThrow(_cursor, "is_lossless");
          final int _cursorIndexOfState = ColumnIndexes.indexOrThrow(_cursor, "state");
          final int _cursorIndexOfAddedAt = ColumnIndexes.indexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfNormTitle = ColumnIndexes.indexOrThrow(_cursor, "norm_title");
          final int _cursorIndexOfNormArtist = ColumnIndexes.indexOrThrow(_cursor, "norm_artist");
          final int _cursorIndexOfNormAlbumArtist = ColumnIndexes.indexOrThrow(_cursor, "norm_album_artist");
          final int _cursorIndexOfNormAlbum = ColumnIndexes.indexOrThrow(_cursor, "norm_album");
          final int _cursorIndexOfOrigin = ColumnIndexes.indexOrThrow(_cursor, "origin");
          final List<TrackEntity> _result = new ArrayList<TrackEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpArtist;
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            final String _tmpAlbumArtist;
            _tmpAlbumArtist = _cursor.getString(_cursorIndexOfAlbumArtist);
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpTrackNo;
            if (_cursor.isNull(_cursorIndexOfTrackNo)) {
              _tmpTrackNo = null;
            } else {
              _tmpTrackNo = _cursor.getInt(_cursorIndexOfTrackNo);
            }
            final Integer _tmpDiscNo;
            if (_cursor.isNull(_cursorIndexOfDiscNo)) {
              _tmpDiscNo = null;
            } else {
              _tmpDiscNo = _cursor.getInt(_cursorIndexOfDiscNo);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final double _tmpDurationSec;
            _tmpDurationSec = _cursor.getDouble(_cursorIndexOfDurationSec);
            final boolean _tmpIsLossless;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLossless);
            _tmpIsLossless = _tmp != 0;
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpAddedAt;
            if (_cursor.isNull(_cursorIndexOfAddedAt)) {
              _tmpAddedAt = null;
            } else {
              _tmpAddedAt = _cursor.getString(_cursorIndexOfAddedAt);
            }
            final String _tmpNormTitle;
            _tmpNormTitle = _cursor.getString(_cursorIndexOfNormTitle);
            final String _tmpNormArtist;
            _tmpNormArtist = _cursor.getString(_cursorIndexOfNormArtist);
            final String _tmpNormAlbumArtist;
            _tmpNormAlbumArtist = _cursor.getString(_cursorIndexOfNormAlbumArtist);
            final String _tmpNormAlbum;
            _tmpNormAlbum = _cursor.getString(_cursorIndexOfNormAlbum);
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            _item = new TrackEntity(_tmpId,_tmpTitle,_tmpArtist,_tmpAlbumArtist,_tmpAlbum,_tmpYear,_tmpTrackNo,_tmpDiscNo,_tmpGenre,_tmpDurationSec,_tmpIsLossless,_tmpState,_tmpAddedAt,_tmpNormTitle,_tmpNormArtist,_tmpNormAlbumArtist,_tmpNormAlbum,_tmpOrigin);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed at the end of call. The query stays acquired because later
          // calls reuse it.
          _cursor.close();
        }
      }

      // The query goes back to the pool here, when the callable is finalized, instead of after
      // each call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the number of track rows, as a Flow with tracks as its table. The query is acquired once
  // and released in finalize.
  @Override
  public Flow observeCount() {
    final String _sql = "SELECT COUNT(*) FROM tracks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RoomCoroutines.createFlow(__db, new String[] {"tracks"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final Integer _result;
          // COUNT(*) returns one row. The 0 fallback applies only if the cursor has none.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot counterpart of observeCount. Here the query is released right after the single read.
  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM tracks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutines.executeCancellable(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the track with this id, or null when no row matches.
  @Override
  public Object byId(final long trackId, final Continuation<? super TrackEntity> $completion) {
    final String _sql = "SELECT * FROM tracks WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.z(trackId, _argIndex);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutines.executeCancellable(__db, _cancellationSignal, new Callable<TrackEntity>() {
      @Override
      public TrackEntity call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfId = ColumnIndexes.indexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = ColumnIndexes.indexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = ColumnIndexes.indexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbumArtist = ColumnIndexes.indexOrThrow(_cursor, "album_artist");
          final int _cursorIndexOfAlbum = ColumnIndexes.indexOrThrow(_cursor, "album");
          final int _cursorIndexOfYear = ColumnIndexes.indexOrThrow(_cursor, "year");
          final int _cursorIndexOfTrackNo = ColumnIndexes.indexOrThrow(_cursor, "track_no");
          final int _cursorIndexOfDiscNo = ColumnIndexes.indexOrThrow(_cursor, "disc_no");
          final int _cursorIndexOfGenre = ColumnIndexes.indexOrThrow(_cursor, "genre");
          final int _cursorIndexOfDurationSec = ColumnIndexes.indexOrThrow(_cursor, "duration_sec");
          final int _cursorIndexOfIsLossless = ColumnIndexes.indexOrThrow(_cursor, "is_lossless");
          final int _cursorIndexOfState = ColumnIndexes.indexOrThrow(_cursor, "state");
          final int _cursorIndexOfAddedAt = ColumnIndexes.indexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfNormTitle = ColumnIndexes.indexOrThrow(_cursor, "norm_title");
          final int _cursorIndexOfNormArtist = ColumnIndexes.indexOrThrow(_cursor, "norm_artist");
          final int _cursorIndexOfNormAlbumArtist = ColumnIndexes.indexOrThrow(_cursor, "norm_album_artist");
          final int _cursorIndexOfNormAlbum = ColumnIndexes.indexOrThrow(_cursor, "norm_album");
          final int _cursorIndexOfOrigin = ColumnIndexes.indexOrThrow(_cursor, "origin");
          final TrackEntity _result;
          // If moveToFirst fails, no row matched and the result is null. A second matching row
          // would not be read.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpArtist;
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            final String _tmpAlbumArtist;
            _tmpAlbumArtist = _cursor.getString(_cursorIndexOfAlbumArtist);
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpTrackNo;
            if (_cursor.isNull(_cursorIndexOfTrackNo)) {
              _tmpTrackNo = null;
            } else {
              _tmpTrackNo = _cursor.getInt(_cursorIndexOfTrackNo);
            }
            final Integer _tmpDiscNo;
            if (_cursor.isNull(_cursorIndexOfDiscNo)) {
              _tmpDiscNo = null;
            } else {
              _tmpDiscNo = _cursor.getInt(_cursorIndexOfDiscNo);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final double _tmpDurationSec;
            _tmpDurationSec = _cursor.getDouble(_cursorIndexOfDurationSec);
            final boolean _tmpIsLossless;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLossless);
            _tmpIsLossless = _tmp != 0;
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpAddedAt;
            if (_cursor.isNull(_cursorIndexOfAddedAt)) {
              _tmpAddedAt = null;
            } else {
              _tmpAddedAt = _cursor.getString(_cursorIndexOfAddedAt);
            }
            final String _tmpNormTitle;
            _tmpNormTitle = _cursor.getString(_cursorIndexOfNormTitle);
            final String _tmpNormArtist;
            _tmpNormArtist = _cursor.getString(_cursorIndexOfNormArtist);
            final String _tmpNormAlbumArtist;
            _tmpNormAlbumArtist = _cursor.getString(_cursorIndexOfNormAlbumArtist);
            final String _tmpNormAlbum;
            _tmpNormAlbum = _cursor.getString(_cursorIndexOfNormAlbum);
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            _result = new TrackEntity(_tmpId,_tmpTitle,_tmpArtist,_tmpAlbumArtist,_tmpAlbum,_tmpYear,_tmpTrackNo,_tmpDiscNo,_tmpGenre,_tmpDurationSec,_tmpIsLossless,_tmpState,_tmpAddedAt,_tmpNormTitle,_tmpNormArtist,_tmpNormAlbumArtist,_tmpNormAlbum,_tmpOrigin);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to limit pending plays in ascending localId order. For example, with localIds 5, 2
  // and 9 stored and a limit of 2, rows 2 and 5 come back. SQLite treats LIMIT 0 as no rows and a
  // negative LIMIT as no limit.
  @Override
  public Object pendingPlays(final int limit,
      final Continuation<? super List<PendingPlayEntity>> $completion) {
    final String _sql = "SELECT * FROM pending_plays ORDER BY localId LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.z(limit, _argIndex);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutines.executeCancellable(__db, _cancellationSignal, new Callable<List<PendingPlayEntity>>() {
      @Override
      public List<PendingPlayEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = ColumnIndexes.indexOrThrow(_cursor, "localId");
          final int _cursorIndexOfTrackId = ColumnIndexes.indexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfEventType = ColumnIndexes.indexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfPlayedSec = ColumnIndexes.indexOrThrow(_cursor, "played_sec");
          final int _cursorIndexOfTrackDuration = ColumnIndexes.indexOrThrow(_cursor, "track_duration");
          final int _cursorIndexOfContextType = ColumnIndexes.indexOrThrow(_cursor, "context_type");
          final int _cursorIndexOfContextId = ColumnIndexes.indexOrThrow(_cursor, "context_id");
          final int _cursorIndexOfPlayedAt = ColumnIndexes.indexOrThrow(_cursor, "played_at");
          final int _cursorIndexOfClientEventId = ColumnIndexes.indexOrThrow(_cursor, "client_event_id");
          final List<PendingPlayEntity> _result = new ArrayList<PendingPlayEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PendingPlayEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpTrackId;
            _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final double _tmpPlayedSec;
            _tmpPlayedSec = _cursor.getDouble(_cursorIndexOfPlayedSec);
            final double _tmpTrackDuration;
            _tmpTrackDuration = _cursor.getDouble(_cursorIndexOfTrackDuration);
            final String _tmpContextType;
            // The context columns come back null when stored as NULL. The other play columns are
            // read directly.
            if (_cursor.isNull(_cursorIndexOfContextType)) {
              _tmpContextType = null;
            } else {
              _tmpContextType = _cursor.getString(_cursorIndexOfContextType);
            }
            final String _tmpContextId;
            if (_cursor.isNull(_cursorIndexOfContextId)) {
              _tmpContextId = null;
            } else {
              _tmpContextId = _cursor.getString(_cursorIndexOfContextId);
            }
            final String _tmpPlayedAt;
            _tmpPlayedAt = _cursor.getString(_cursorIndexOfPlayedAt);
            final String _tmpClientEventId;
            _tmpClientEventId = _cursor.getString(_cursorIndexOfClientEventId);
            _item = new PendingPlayEntity(_tmpLocalId,_tmpTrackId,_tmpEventType,_tmpPlayedSec,_tmpTrackDuration,_tmpContextType,_tmpContextId,_tmpPlayedAt,_tmpClientEventId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every pending rating, oldest changed_at first, with no limit applied.
  @Override
  public Object pendingRatings(final Continuation<? super List<PendingRatingEntity>> $completion) {
    final String _sql = "SELECT * FROM pending_ratings ORDER BY changed_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutines.executeCancellable(__db, _cancellationSignal, new Callable<List<PendingRatingEntity>>() {
      @Override
      public List<PendingRatingEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfTrackId = ColumnIndexes.indexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfState = ColumnIndexes.indexOrThrow(_cursor, "state");
          final int _cursorIndexOfChangedAt = ColumnIndexes.indexOrThrow(_cursor, "changed_at");
          final List<PendingRatingEntity> _result = new ArrayList<PendingRatingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PendingRatingEntity _item;
            final long _tmpTrackId;
            _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final long _tmpChangedAt;
            _tmpChangedAt = _cursor.getLong(_cursorIndexOfChangedAt);
            _item = new PendingRatingEntity(_tmpTrackId,_tmpState,_tmpChangedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to limit downloads whose state is queued or failed, oldest requested_at first.
  // Every other state, including done, is skipped. For example, queued at 100, failed at 50 and
  // done at 10 with a limit of 5 returns the failed row, then the queued one.
  @Override
  public Object pendingDownloads(final int limit,
      final Continuation<? super List<DownloadEntity>> $completion) {
    // The state strings are literals in the SQL and compare exactly. A state written through
    // setState with different spelling or case is not picked up.
    final String _sql = "SELECT * FROM downloads WHERE state IN ('queued','failed') ORDER BY requested_at LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.z(limit, _argIndex);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutines.executeCancellable(__db, _cancellationSignal, new Callable<List<DownloadEntity>>() {
      @Override
      public List<DownloadEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfTrackId = ColumnIndexes.indexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfState = ColumnIndexes.indexOrThrow(_cursor, "state");
          final int _cursorIndexOfLocalPath = ColumnIndexes.indexOrThrow(_cursor, "local_path");
          final int _cursorIndexOfSizeBytes = ColumnIndexes.indexOrThrow(_cursor, "size_bytes");
          final int _cursorIndexOfRequestedAt = ColumnIndexes.indexOrThrow(_cursor, "requested_at");
          final int _cursorIndexOfError = ColumnIndexes.indexOrThrow(_cursor, "error");
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadEntity _item;
            final long _tmpTrackId;
            _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            final long _tmpSizeBytes;
            _tmpSizeBytes = _cursor.getLong(_cursorIndexOfSizeBytes);
            final long _tmpRequestedAt;
            _tmpRequestedAt = _cursor.getLong(_cursorIndexOfRequestedAt);
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            _item = new DownloadEntity(_tmpTrackId,_tmpState,_tmpLocalPath,_tmpSizeBytes,_tmpRequestedAt,_tmpError);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the whole downloads table as a Flow with downloads as its table. Without an ORDER BY,
  // the row order is whatever SQLite returns.
  @Override
  public Flow observeDownloads() {
    final String _sql = "SELECT * FROM downloads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RoomCoroutines.createFlow(__db, new String[] {"downloads"}, new Callable<List<DownloadEntity>>() {
      @Override
      public List<DownloadEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfTrackId = ColumnIndexes.indexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfState = ColumnIndexes.indexOrThrow(_cursor, "state");
          final int _cursorIndexOfLocalPath = ColumnIndexes.indexOrThrow(_cursor, "local_path");
          final int _cursorIndexOfSizeBytes = ColumnIndexes.indexOrThrow(_cursor, "size_bytes");
          final int _cursorIndexOfRequestedAt = ColumnIndexes.indexOrThrow(_cursor, "requested_at");
          final int _cursorIndexOfError = ColumnIndexes.indexOrThrow(_cursor, "error");
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadEntity _item;
            final long _tmpTrackId;
            _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            final long _tmpSizeBytes;
            _tmpSizeBytes = _cursor.getLong(_cursorIndexOfSizeBytes);
            final long _tmpRequestedAt;
            _tmpRequestedAt = _cursor.getLong(_cursorIndexOfRequestedAt);
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            _item = new DownloadEntity(_tmpTrackId,_tmpState,_tmpLocalPath,_tmpSizeBytes,_tmpRequestedAt,_tmpError);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow observeDownloadedCount() {
    // Emits how many downloads rows have state done. Rows in any other state, and tracks with no
    // downloads row, do not count.
    final String _sql = "SELECT COUNT(*) FROM downloads WHERE state = 'done'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RoomCoroutines.createFlow(__db, new String[] {"downloads"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns all downloads rows with state done, in no declared order.
  @Override
  public Object completedDownloads(final Continuation<? super List<DownloadEntity>> $completion) {
    final String _sql = "SELECT * FROM downloads WHERE state = 'done'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutines.executeCancellable(__db, _cancellationSignal, new Callable<List<DownloadEntity>>() {
      @Override
      public List<DownloadEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfTrackId = ColumnIndexes.indexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfState = ColumnIndexes.indexOrThrow(_cursor, "state");
          final int _cursorIndexOfLocalPath = ColumnIndexes.indexOrThrow(_cursor, "local_path");
          final int _cursorIndexOfSizeBytes = ColumnIndexes.indexOrThrow(_cursor, "size_bytes");
          final int _cursorIndexOfRequestedAt = ColumnIndexes.indexOrThrow(_cursor, "requested_at");
          final int _cursorIndexOfError = ColumnIndexes.indexOrThrow(_cursor, "error");
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadEntity _item;
            final long _tmpTrackId;
            _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            final long _tmpSizeBytes;
            _tmpSizeBytes = _cursor.getLong(_cursorIndexOfSizeBytes);
            final long _tmpRequestedAt;
            _tmpRequestedAt = _cursor.getLong(_cursorIndexOfRequestedAt);
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            _item = new DownloadEntity(_tmpTrackId,_tmpState,_tmpLocalPath,_tmpSizeBytes,_tmpRequestedAt,_tmpError);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the downloads row for this track id, or null when there is none.
  @Override
  public Object download(final long trackId, final Continuation<? super DownloadEntity> $completion) {
    final String _sql = "SELECT * FROM downloads WHERE track_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.z(trackId, _argIndex);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutines.executeCancellable(__db, _cancellationSignal, new Callable<DownloadEntity>() {
      @Override
      public DownloadEntity call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfTrackId = ColumnIndexes.indexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfState = ColumnIndexes.indexOrThrow(_cursor, "state");
          final int _cursorIndexOfLocalPath = ColumnIndexes.indexOrThrow(_cursor, "local_path");
          final int _cursorIndexOfSizeBytes = ColumnIndexes.indexOrThrow(_cursor, "size_bytes");
          final int _cursorIndexOfRequestedAt = ColumnIndexes.indexOrThrow(_cursor, "requested_at");
          final int _cursorIndexOfError = ColumnIndexes.indexOrThrow(_cursor, "error");
          final DownloadEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpTrackId;
            _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            final long _tmpSizeBytes;
            _tmpSizeBytes = _cursor.getLong(_cursorIndexOfSizeBytes);
            final long _tmpRequestedAt;
            _tmpRequestedAt = _cursor.getLong(_cursorIndexOfRequestedAt);
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            _result = new DownloadEntity(_tmpTrackId,_tmpState,_tmpLocalPath,_tmpSizeBytes,_tmpRequestedAt,_tmpError);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits every offline mark as a Flow with offline_marks as its table. The row mapping needs no
  // null checks because all four columns are read as text.
  @Override
  public Flow observeMarks() {
    final String _sql = "SELECT * FROM offline_marks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RoomCoroutines.createFlow(__db, new String[] {"offline_marks"}, new Callable<List<OfflineMarkEntity>>() {
      @Override
      public List<OfflineMarkEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfKey = ColumnIndexes.indexOrThrow(_cursor, "key");
          final int _cursorIndexOfTargetType = ColumnIndexes.indexOrThrow(_cursor, "target_type");
          final int _cursorIndexOfTargetId = ColumnIndexes.indexOrThrow(_cursor, "target_id");
          final int _cursorIndexOfLabel = ColumnIndexes.indexOrThrow(_cursor, "label");
          final List<OfflineMarkEntity> _result = new ArrayList<OfflineMarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineMarkEntity _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTargetType;
            _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
            final String _tmpTargetId;
            _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item = new OfflineMarkEntity(_tmpKey,_tmpTargetType,_tmpTargetId,_tmpLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column here is read and bound as a long, int, double,
  // boolean or String, with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
