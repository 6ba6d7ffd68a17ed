/*
 * Room implementation of RecentStageDatabase, backing a single recent_stage table.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * schema. onOpen stores the open database and initialises the invalidation tracker that
 * createInvalidationTracker set up for recent_stage. The DAO is created lazily against this
 * database. clearAllTables empties the table inside a transaction. Registered callbacks are told
 * about create, open and destructive migration.
 */
package com.fenvalio.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.fenvalio.database.dao.RecentStageDao;
import com.fenvalio.database.dao.RecentStageDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class RecentStageDatabase_Impl extends RecentStageDatabase {
	/**
	 * Volatile so the unlocked read in recentStageDao sees a fully built DAO.
	 */
	private volatile RecentStageDao _recentStageDao;

	@Override
	public RecentStageDao recentStageDao() {
		// Fast path skips locking once the DAO exists; the check repeats under synchronized(this)
		// so concurrent first calls share one RecentStageDaoImpl.
		if (_recentStageDao != null) {
			return _recentStageDao;
		} else {
			synchronized (this) {
				if (_recentStageDao == null) {
					_recentStageDao = new RecentStageDaoImpl(this);
				}
				return _recentStageDao;
			}
		}
	}

	@Override
	public void clearAllTables() {
		// Room's assertion throws if called on the main thread, keeping this disk work off the UI
		// thread.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `recent_stage`");
			super.setTransactionSuccessful();
		} finally {
			// Runs even if the DELETE throws; since setTransactionSuccessful was then never
			// reached, the delete is rolled back.
			super.endTransaction();
			// Checkpoint the WAL, then vacuum only when no transaction is open.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// The schema has no FTS shadow tables and no views, so both maps stay empty and the
		// tracker watches only recent_stage.
		final java.util.HashMap<String, String> _shadowTablesMap = new java.util.HashMap<String, String>(0);
		final java.util.HashMap<String, java.util.Set<String>> _viewTables = new java.util.HashMap<String, java.util.Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_stage");
	}

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		// 3 is the schema version given to the delegate; of the two strings after it, the first is
		// the same value createAllTables writes into room_master_table.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// Composite primary key: a row is identified by bid plus assignmentId together, so
				// two rows with the same pair conflict.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `recent_stage` (`bid` TEXT NOT NULL, `assignmentId` INTEGER NOT NULL, `unitIndex` INTEGER NOT NULL, `subunitIndex` INTEGER NOT NULL, `level` TEXT NOT NULL, `stage` INTEGER NOT NULL, PRIMARY KEY(`bid`, `assignmentId`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c6bb9da749d5c6cbce0b10151ec2ec5')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `recent_stage`");
				// After the drop, each registered callback is told a destructive migration
				// happened.
				final List<? extends RoomDatabase.Callback> _callbacks = RecentStageDatabase_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onDestructiveMigration(_db);
					}
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase _db) {
				final List<? extends RoomDatabase.Callback> _callbacks = RecentStageDatabase_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// Stored first so the tracker setup and the callbacks below run with this database
				// already held by the RoomDatabase.
				RecentStageDatabase_Impl.this.mDatabase = _db;
				RecentStageDatabase_Impl.this.internalInitInvalidationTracker(_db);
				final List<? extends RoomDatabase.Callback> _callbacks = RecentStageDatabase_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onOpen(_db);
					}
				}
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				// Removes FTS sync triggers before a migration changes the schema.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				final HashMap<String, TableInfo.Column> _columnsRecentStage = new HashMap<String, TableInfo.Column>(6);
				// Fourth argument is the primary-key position: bid is 1 and assignmentId 2,
				// matching PRIMARY KEY(bid, assignmentId), while the other columns use 0; true
				// marks every column NOT NULL.
				_columnsRecentStage.put("bid", new TableInfo.Column("bid", "TEXT", true, 1, null, 1));
				_columnsRecentStage.put("assignmentId", new TableInfo.Column("assignmentId", "INTEGER", true, 2, null, 1));
				_columnsRecentStage.put("unitIndex", new TableInfo.Column("unitIndex", "INTEGER", true, 0, null, 1));
				_columnsRecentStage.put("subunitIndex", new TableInfo.Column("subunitIndex", "INTEGER", true, 0, null, 1));
				_columnsRecentStage.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
				_columnsRecentStage.put("stage", new TableInfo.Column("stage", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysRecentStage = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesRecentStage = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoRecentStage = new TableInfo("recent_stage", _columnsRecentStage, _foreignKeysRecentStage, _indicesRecentStage);
				final TableInfo _existingRecentStage = TableInfo.read(_db, "recent_stage");
				// Any difference from the table read from disk, such as a missing column or
				// changed type, fails validation with both descriptions in the message.
				if (!_infoRecentStage.equals(_existingRecentStage)) {
					return new RoomOpenHelper.ValidationResult(false, "recent_stage(com.fenvalio.database.entitiy.RecentStageEntity).\n"
							+ " Expected:\n" + _infoRecentStage + "\n"
							+ " Found:\n" + _existingRecentStage);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "3c6bb9da749d5c6cbce0b10151ec2ec5", "b977ca449230ff89aff06f564602990d");
		// The factory in the config builds the actual SQLite helper from the configured name and
		// the RoomOpenHelper callback above.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
				.name(config.name)
				.callback(_openCallback)
				.build();
		final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
		return _helper;
	}

	@Override
	public List<Migration> getAutoMigrations(
			@NonNull
			final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
		// No auto-migrations are declared, so the list is empty.
		return Arrays.asList();
	}

	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
		return _autoMigrationSpecsSet;
	}

	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// Maps the DAO to the converters its implementation reports needing, so Room can check
		// that each one was supplied.
		_typeConvertersMap.put(RecentStageDao.class, RecentStageDaoImpl.getRequiredConverters());
		return _typeConvertersMap;
	}
}
