/*
 * Implements the Room database for the reading_log and game_asset tables. It lazily creates one
 * DAO of each kind, locking on the database object, and provides a transactional wipe of both
 * tables. createOpenHelper wraps a RoomOpenHelper delegate that creates the schema, drops it on
 * destructive migration and validates the live tables on open.
 */
package com.fenvalio.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenvalio.database.dao.GameAssetDao;
import com.fenvalio.database.dao.GameAssetDaoImpl;
import com.fenvalio.database.dao.ReadingLogDao;
import com.fenvalio.database.dao.ReadingLogDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ORCDatabase_Impl extends ORCDatabase {
  private volatile GameAssetDao gameAssetDao;

  private volatile ReadingLogDao readingLogDao;

  @Override
  public ReadingLogDao readingLogDao() {
    // Fast path without locking. On a miss, the re-check inside synchronized(this) makes sure only
    // one ReadingLogDaoImpl is built even if two threads race, and both get the same instance.
    if (readingLogDao != null) {
      return readingLogDao;
    } else {
      synchronized(this) {
        if(readingLogDao == null) {
          readingLogDao = new ReadingLogDaoImpl(this);
        }
        return readingLogDao;
      }
    }
  }

  @Override
  public GameAssetDao gameAssetDao() {
    if (gameAssetDao != null) {
      return gameAssetDao;
    } else {
      synchronized(this) {
        if(gameAssetDao == null) {
          gameAssetDao = new GameAssetDaoImpl(this);
        }
        return gameAssetDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread (unless the builder allowed them) before the database
    // is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so a failure in either rolls back both and no
      // half-cleared state is left.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `reading_log`");
      _db.execSQL("DELETE FROM `game_asset`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally releases the transaction even when a DELETE throws. If
      // setTransactionSuccessful has not run, the deletes are rolled back.
      super.endTransaction();
      // A full WAL checkpoint writes committed pages back into the main file so that the VACUUM
      // below can reclaim the space. The cursor is closed at once because only its side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction,
      // such as a caller's own, is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the two real
    // tables are tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reading_log","game_asset");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // read_time alone is the primary key, so two log rows with the same read_time string
        // collide; user_id and bid do not make a row unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reading_log` (`user_id` TEXT NOT NULL, `bid` TEXT NOT NULL, `type` INTEGER NOT NULL, `stage` INTEGER NOT NULL, `page_number` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `read_time` TEXT NOT NULL, PRIMARY KEY(`read_time`))");
        // The key is (game_asset_type, game_asset_id), so the same id may appear once per type.
        // signedUrl and dependencies are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_asset` (`game_asset_id` TEXT NOT NULL, `game_asset_type` TEXT NOT NULL, `game_asset_version` INTEGER NOT NULL, `game_asset_signedUrl` TEXT, `game_asset_dependencies` TEXT, PRIMARY KEY(`game_asset_type`, `game_asset_id`))");
        // room_master_table holds a single row with id 42. Its identity_hash is compared with the
        // first value passed at the end of createOpenHelper when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b72119dd05372e6b2f675494f6a347bc')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `reading_log`");
        _db.execSQL("DROP TABLE IF EXISTS `game_asset`");
        if (ORCDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ORCDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ORCDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (ORCDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ORCDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ORCDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker so that the tracker and
        // later queries use this connection. User callbacks run last and see a ready database.
        ORCDatabase_Impl.this.mDatabase = _db;
        ORCDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ORCDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ORCDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ORCDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each Column gives the name, affinity, not-null flag and primary key position, where 0
        // means not part of the key. Here only read_time has position 1.
        final HashMap<String, TableInfo.Column> _columnsReadingLog = new HashMap<String, TableInfo.Column>(7);
        _columnsReadingLog.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsReadingLog.put("bid", new TableInfo.Column("bid", "TEXT", true, 0, null, 1));
        _columnsReadingLog.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsReadingLog.put("stage", new TableInfo.Column("stage", "INTEGER", true, 0, null, 1));
        _columnsReadingLog.put("page_number", new TableInfo.Column("page_number", "INTEGER", true, 0, null, 1));
        _columnsReadingLog.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsReadingLog.put("read_time", new TableInfo.Column("read_time", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadingLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadingLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadingLog = new TableInfo("reading_log", _columnsReadingLog, _foreignKeysReadingLog, _indicesReadingLog);
        final TableInfo _existingReadingLog = TableInfo.read(_db, "reading_log");
        // Any difference from the table on disk, such as a missing column or changed nullability,
        // returns a failed result with the expected and found descriptions, and game_asset is then
        // not checked.
        if (!_infoReadingLog.equals(_existingReadingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "reading_log(com.fenvalio.database.entitiy.ReadingLogEntity).\n"
                  + " Expected:\n" + _infoReadingLog + "\n"
                  + " Found:\n" + _existingReadingLog);
        }
        final HashMap<String, TableInfo.Column> _columnsGameAsset = new HashMap<String, TableInfo.Column>(5);
        _columnsGameAsset.put("game_asset_id", new TableInfo.Column("game_asset_id", "TEXT", true, 2, null, 1));
        // Positions 1 and 2 follow PRIMARY KEY(game_asset_type, game_asset_id), so type is the
        // first key column even though id is declared first.
        _columnsGameAsset.put("game_asset_type", new TableInfo.Column("game_asset_type", "TEXT", true, 1, null, 1));
        _columnsGameAsset.put("game_asset_version", new TableInfo.Column("game_asset_version", "INTEGER", true, 0, null, 1));
        _columnsGameAsset.put("game_asset_signedUrl", new TableInfo.Column("game_asset_signedUrl", "TEXT", false, 0, null, 1));
        _columnsGameAsset.put("game_asset_dependencies", new TableInfo.Column("game_asset_dependencies", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameAsset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameAsset = new TableInfo("game_asset", _columnsGameAsset, _foreignKeysGameAsset, _indicesGameAsset);
        final TableInfo _existingGameAsset = TableInfo.read(_db, "game_asset");
        if (!_infoGameAsset.equals(_existingGameAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "game_asset(com.fenvalio.database.entitiy.GameAssetEntity).\n"
                  + " Expected:\n" + _infoGameAsset + "\n"
                  + " Found:\n" + _existingGameAsset);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b72119dd05372e6b2f675494f6a347bc", "1f4d6a3cd2fe5b3c8c041fa847aa1be5");
    // The helper is built by the configured factory with this file name and the callback above, so
    // all schema work goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can check that those converters were registered.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameAssetDao.class, GameAssetDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReadingLogDao.class, ReadingLogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
