/*
 * Implements the AlterDatabase schema of five tables (tracks, pending_plays, pending_ratings,
 * downloads and offline_marks) on top of Room. createOpenHelper wires in a callback whose methods
 * create or drop those tables, run the registered callbacks when the database opens, and on
 * validation check each table found in the file against the columns declared here.
 * createInvalidationTracker, clearAllTables and the drop step all name the same five tables. A
 * table added to createAllTables therefore also needs an entry in dropAllTables, onValidateSchema,
 * the tracker list and the deletes of clearAllTables.
 */
package com.welrolia.music.data.local;

import A2.H_2;

import K2.e_2;

import M2.b_2;
import M2.d_2;

import N2.h_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.v_2;
import androidx.room.w_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlterDatabase_Impl extends AlterDatabase {
  // Holds the one LibraryDao_Impl once libraryDao first builds it; volatile so that a thread
  // reading it outside the lock in libraryDao sees a fully set reference.
  private volatile LibraryDao _libraryDao;

  // Builds the helper that opens the database: the anonymous callback carries table creation,
  // dropping, opening and validation, and is handed with the two hash literals to H_2, whose
  // result feeds the helper built at the end.
  @Override
  public d_2 createOpenHelper(final DatabaseConfiguration config) {
    // The 4 matches the to-version of MIGRATION_3_4, the last step in MigrationsKt.
    final H_2 _openCallback = new H_2(config, new v_2(4) {
      @Override
      public void createAllTables(final M2.a_2 db) {
        // These column lists must agree with onValidateSchema below and with the DDL in
        // MigrationsKt; downloads and offline_marks repeat the statements of MIGRATION_1_2 word
        // for word, and origin and context_id are nullable here just as the ALTER TABLE steps add
        // them.
        db.l("CREATE TABLE IF NOT EXISTS `tracks` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album_artist` TEXT NOT NULL, `album` TEXT, `year` INTEGER, `track_no` INTEGER, `disc_no` INTEGER, `genre` TEXT, `duration_sec` REAL NOT NULL, `is_lossless` INTEGER NOT NULL, `state` TEXT NOT NULL, `added_at` TEXT, `norm_title` TEXT NOT NULL, `norm_artist` TEXT NOT NULL, `norm_album_artist` TEXT NOT NULL, `norm_album` TEXT NOT NULL, `origin` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ever-increasing localId values that are not reused
        // after deletes; unlike the other tables, several rows may share one track_id here.
        db.l("CREATE TABLE IF NOT EXISTS `pending_plays` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` INTEGER NOT NULL, `event_type` TEXT NOT NULL, `played_sec` REAL NOT NULL, `track_duration` REAL NOT NULL, `context_type` TEXT, `context_id` TEXT, `played_at` TEXT NOT NULL, `client_event_id` TEXT NOT NULL)");
        // pending_ratings and downloads are both keyed by track_id, so each track has at most one
        // row in each of them.
        db.l("CREATE TABLE IF NOT EXISTS `pending_ratings` (`track_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `changed_at` INTEGER NOT NULL, PRIMARY KEY(`track_id`))");
        db.l("CREATE TABLE IF NOT EXISTS `downloads` (`track_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `local_path` TEXT, `size_bytes` INTEGER NOT NULL, `requested_at` INTEGER NOT NULL, `error` TEXT, PRIMARY KEY(`track_id`))");
        db.l("CREATE TABLE IF NOT EXISTS `offline_marks` (`key` TEXT NOT NULL, `target_type` TEXT NOT NULL, `target_id` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`key`))");
        db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under id 42; the same literal is passed as the first string
        // after the callback, so the two have to be changed together.
        db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c48c711951fa1a4e9eeb0ca5c220f0f1')");
      }

      @Override
      public void dropAllTables(final M2.a_2 db) {
        // Only the five app tables are dropped; room_master_table stays in place.
        db.l("DROP TABLE IF EXISTS `tracks`");
        db.l("DROP TABLE IF EXISTS `pending_plays`");
        db.l("DROP TABLE IF EXISTS `pending_ratings`");
        db.l("DROP TABLE IF EXISTS `downloads`");
        db.l("DROP TABLE IF EXISTS `offline_marks`");
        // mCallbacks is the callback list held by the RoomDatabase base class and is null when
        // none were registered.
        final List<T2.a_2> _callbacks = (List) mCallbacks;
        if (_callbacks != null) {
          for (T2.a_2 _callback : _callbacks) {
            // only a null check of each callback is done here
            _callback.getClass();
          }
        }
      }

      @Override
      public void onCreate(final M2.a_2 db) {
        final List<T2.a_2> _callbacks = (List) mCallbacks;
        if (_callbacks != null) {
          for (T2.a_2 _callback : _callbacks) {
            // only a null check of each callback is done here
            _callback.getClass();
          }
        }
      }

      @Override
      public void onOpen(final M2.a_2 db) {
        // mDatabase is set first so that it is already in place when
        // internalInitInvalidationTracker and each callback's a run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<T2.a_2> _callbacks = (List) mCallbacks;
        if (_callbacks != null) {
          for (T2.a_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final M2.a_2 db) {
        I3.a_2.y(db);
      }

      @Override
      public void onPostMigrate(final M2.a_2 db) {
      }

      @Override
      public w_2 onValidateSchema(
          final M2.a_2 db) {
        // Expected description of tracks: the first K2.a_2 argument is 1 exactly for the PRIMARY
        // KEY column and the last is true exactly for NOT NULL columns, mirroring the CREATE
        // statement; the capacity 18 equals the column count.
        final HashMap<String, K2.a_2> _columnsTracks = new HashMap<String, K2.a_2>(18);
        _columnsTracks.put("id", new K2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsTracks.put("title", new K2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsTracks.put("artist", new K2.a_2(0, 1, "artist", "TEXT", null, true));
        _columnsTracks.put("album_artist", new K2.a_2(0, 1, "album_artist", "TEXT", null, true));
        _columnsTracks.put("album", new K2.a_2(0, 1, "album", "TEXT", null, false));
        _columnsTracks.put("year", new K2.a_2(0, 1, "year", "INTEGER", null, false));
        _columnsTracks.put("track_no", new K2.a_2(0, 1, "track_no", "INTEGER", null, false));
        _columnsTracks.put("disc_no", new K2.a_2(0, 1, "disc_no", "INTEGER", null, false));
        _columnsTracks.put("genre", new K2.a_2(0, 1, "genre", "TEXT", null, false));
        _columnsTracks.put("duration_sec", new K2.a_2(0, 1, "duration_sec", "REAL", null, true));
        _columnsTracks.put("is_lossless", new K2.a_2(0, 1, "is_lossless", "INTEGER", null, true));
        _columnsTracks.put("state", new K2.a_2(0, 1, "state", "TEXT", null, true));
        _columnsTracks.put("added_at", new K2.a_2(0, 1, "added_at", "TEXT", null, false));
        _columnsTracks.put("norm_title", new K2.a_2(0, 1, "norm_title", "TEXT", null, true));
        _columnsTracks.put("norm_artist", new K2.a_2(0, 1, "norm_artist", "TEXT", null, true));
        _columnsTracks.put("norm_album_artist", new K2.a_2(0, 1, "norm_album_artist", "TEXT", null, true));
        _columnsTracks.put("norm_album", new K2.a_2(0, 1, "norm_album", "TEXT", null, true));
        // origin is nullable because MIGRATION_3_4 adds it with a plain ALTER TABLE, so fresh and
        // migrated databases describe it the same way.
        _columnsTracks.put("origin", new K2.a_2(0, 1, "origin", "TEXT", null, false));
        // No table declares foreign keys or indices, so every such set is empty; an index added to
        // the DDL would need an entry here too.
        final HashSet _foreignKeysTracks = new HashSet(0);
        final HashSet _indicesTracks = new HashSet(0);
        final e_2 _infoTracks = new e_2("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        // Compares against what e_2.a obtains from db for the same table name; on the first
        // mismatch the method returns at once with false and an Expected/Found message naming the
        // table and its entity class, so tables later in the order go unchecked.
        final e_2 _existingTracks = e_2.a(db, "tracks");
        if (!_infoTracks.equals(_existingTracks)) {
          return new w_2("tracks(com.welrolia.music.data.local.TrackEntity).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks, false);
        }
        final HashMap<String, K2.a_2> _columnsPendingPlays = new HashMap<String, K2.a_2>(9);
        _columnsPendingPlays.put("localId", new K2.a_2(1, 1, "localId", "INTEGER", null, true));
        _columnsPendingPlays.put("track_id", new K2.a_2(0, 1, "track_id", "INTEGER", null, true));
        _columnsPendingPlays.put("event_type", new K2.a_2(0, 1, "event_type", "TEXT", null, true));
        _columnsPendingPlays.put("played_sec", new K2.a_2(0, 1, "played_sec", "REAL", null, true));
        _columnsPendingPlays.put("track_duration", new K2.a_2(0, 1, "track_duration", "REAL", null, true));
        _columnsPendingPlays.put("context_type", new K2.a_2(0, 1, "context_type", "TEXT", null, false));
        // context_id is nullable to match the column MIGRATION_2_3 adds.
        _columnsPendingPlays.put("context_id", new K2.a_2(0, 1, "context_id", "TEXT", null, false));
        _columnsPendingPlays.put("played_at", new K2.a_2(0, 1, "played_at", "TEXT", null, true));
        _columnsPendingPlays.put("client_event_id", new K2.a_2(0, 1, "client_event_id", "TEXT", null, true));
        final HashSet _foreignKeysPendingPlays = new HashSet(0);
        final HashSet _indicesPendingPlays = new HashSet(0);
        final e_2 _infoPendingPlays = new e_2("pending_plays", _columnsPendingPlays, _foreignKeysPendingPlays, _indicesPendingPlays);
        final e_2 _existingPendingPlays = e_2.a(db, "pending_plays");
        if (!_infoPendingPlays.equals(_existingPendingPlays)) {
          return new w_2("pending_plays(com.welrolia.music.data.local.PendingPlayEntity).\n"
                  + " Expected:\n" + _infoPendingPlays + "\n"
                  + " Found:\n" + _existingPendingPlays, false);
        }
        final HashMap<String, K2.a_2> _columnsPendingRatings = new HashMap<String, K2.a_2>(3);
        _columnsPendingRatings.put("track_id", new K2.a_2(1, 1, "track_id", "INTEGER", null, true));
        _columnsPendingRatings.put("state", new K2.a_2(0, 1, "state", "TEXT", null, true));
        _columnsPendingRatings.put("changed_at", new K2.a_2(0, 1, "changed_at", "INTEGER", null, true));
        final HashSet _foreignKeysPendingRatings = new HashSet(0);
        final HashSet _indicesPendingRatings = new HashSet(0);
        final e_2 _infoPendingRatings = new e_2("pending_ratings", _columnsPendingRatings, _foreignKeysPendingRatings, _indicesPendingRatings);
        final e_2 _existingPendingRatings = e_2.a(db, "pending_ratings");
        if (!_infoPendingRatings.equals(_existingPendingRatings)) {
          return new w_2("pending_ratings(com.welrolia.music.data.local.PendingRatingEntity).\n"
                  + " Expected:\n" + _infoPendingRatings + "\n"
                  + " Found:\n" + _existingPendingRatings, false);
        }
        final HashMap<String, K2.a_2> _columnsDownloads = new HashMap<String, K2.a_2>(6);
        _columnsDownloads.put("track_id", new K2.a_2(1, 1, "track_id", "INTEGER", null, true));
        _columnsDownloads.put("state", new K2.a_2(0, 1, "state", "TEXT", null, true));
        _columnsDownloads.put("local_path", new K2.a_2(0, 1, "local_path", "TEXT", null, false));
        _columnsDownloads.put("size_bytes", new K2.a_2(0, 1, "size_bytes", "INTEGER", null, true));
        _columnsDownloads.put("requested_at", new K2.a_2(0, 1, "requested_at", "INTEGER", null, true));
        _columnsDownloads.put("error", new K2.a_2(0, 1, "error", "TEXT", null, false));
        final HashSet _foreignKeysDownloads = new HashSet(0);
        final HashSet _indicesDownloads = new HashSet(0);
        final e_2 _infoDownloads = new e_2("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        final e_2 _existingDownloads = e_2.a(db, "downloads");
        if (!_infoDownloads.equals(_existingDownloads)) {
          return new w_2("downloads(com.welrolia.music.data.local.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloads + "\n"
                  + " Found:\n" + _existingDownloads, false);
        }
        final HashMap<String, K2.a_2> _columnsOfflineMarks = new HashMap<String, K2.a_2>(4);
        _columnsOfflineMarks.put("key", new K2.a_2(1, 1, "key", "TEXT", null, true));
        _columnsOfflineMarks.put("target_type", new K2.a_2(0, 1, "target_type", "TEXT", null, true));
        _columnsOfflineMarks.put("target_id", new K2.a_2(0, 1, "target_id", "TEXT", null, true));
        _columnsOfflineMarks.put("label", new K2.a_2(0, 1, "label", "TEXT", null, true));
        final HashSet _foreignKeysOfflineMarks = new HashSet(0);
        final HashSet _indicesOfflineMarks = new HashSet(0);
        final e_2 _infoOfflineMarks = new e_2("offline_marks", _columnsOfflineMarks, _foreignKeysOfflineMarks, _indicesOfflineMarks);
        final e_2 _existingOfflineMarks = e_2.a(db, "offline_marks");
        if (!_infoOfflineMarks.equals(_existingOfflineMarks)) {
          return new w_2("offline_marks(com.welrolia.music.data.local.OfflineMarkEntity).\n"
                  + " Expected:\n" + _infoOfflineMarks + "\n"
                  + " Found:\n" + _existingOfflineMarks, false);
        }
        // Reached only when all five tables matched, giving a null message and true.
        return new w_2(null, true);
      }
    }, "c48c711951fa1a4e9eeb0ca5c220f0f1", "c876acb5aee5e35fefed285602075be6");
    final b_2 _sqliteConfig = new b_2(config.a, config.b, _openCallback, false, false);
    // config.c.d builds the returned helper from b_2, which carries config.a, config.b and the
    // open callback.
    final d_2 _helper = config.c.d(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; a table added to the
    // schema must also be listed by name below for its observers to hear of changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracks","pending_plays","pending_ratings","downloads","offline_marks");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below all
    // touch the file.
    super.assertNotMainThread();
    final M2.a_2 _db = ((h_2) super.getOpenHelper()).a();
    try {
      // All five deletes share one transaction: if any throws, setTransactionSuccessful is skipped
      // and endTransaction discards the partial work. Order does not matter because no table has
      // foreign keys.
      super.beginTransaction();
      _db.l("DELETE FROM `tracks`");
      _db.l("DELETE FROM `pending_plays`");
      _db.l("DELETE FROM `pending_ratings`");
      _db.l("DELETE FROM `downloads`");
      _db.l("DELETE FROM `offline_marks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.X("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.B()) {
        _db.l("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LibraryDao_Impl supplies the list of converter classes its queries rely on.
    _typeConvertersMap.put(LibraryDao.class, LibraryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Empty because this database has no auto-migrations; schema changes come only from the
    // MigrationsKt steps that AlterDatabase.open adds.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(
      final Map autoMigrationSpecs) {
    final List<J2.a_2> _autoMigrations = new ArrayList<J2.a_2>();
    return _autoMigrations;
  }

  @Override
  public LibraryDao libraryDao() {
    // Double-checked locking: the unlocked read serves later calls, and the second null check
    // inside the lock stops two threads that both saw null from each building an instance.
    if (_libraryDao != null) {
      return _libraryDao;
    } else {
      synchronized(this) {
        if(_libraryDao == null) {
          _libraryDao = new LibraryDao_Impl(this);
        }
        return _libraryDao;
      }
    }
  }
}
