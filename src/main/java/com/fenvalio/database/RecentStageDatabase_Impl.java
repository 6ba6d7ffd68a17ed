package com.fenvalio.database;

import androidx.room.a2_2;
import androidx.room.j0_2;
import androidx.room.l_2;
import androidx.room.util.f_2;
import androidx.room.y1_2;

import androidx.annotation.NonNull;

import com.fenvalio.database.dao.RecentStageDao;
import com.fenvalio.database.dao.RecentStageDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.h_2;

public final class RecentStageDatabase_Impl extends RecentStageDatabase {
	/**
	 * Volatile, so the unlocked read in recentStageDao() sees a fully constructed DAO.
	 */
	private volatile RecentStageDao _recentStageDao;

	@Override
	public RecentStageDao recentStageDao() {
		// Fast path without locking. The locked block re-checks so concurrent callers still end up
		// sharing one DAO.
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
	public void f() {
		super.c();
		final y0.g_2 _db = super.s().getWritableDatabase();
		try {
			super.e();
			_db.y("DELETE FROM `recent_stage`");
			super.Q();
		} finally {
			super.k();
			// Checkpoint the WAL, then vacuum only when no transaction is open.
			_db.w1("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.N1()) {
				_db.y("VACUUM");
			}
		}
	}

	@Override
	protected j0_2 i() {
		// No shadow tables and no views. Only recent_stage is tracked for invalidation.
		final java.util.HashMap<String, String> _shadowTablesMap = new java.util.HashMap<String, String>(0);
		final java.util.HashMap<String, java.util.Set<String>> _viewTables = new java.util.HashMap<String, java.util.Set<String>>(0);
		return new j0_2(this, _shadowTablesMap, _viewTables, "recent_stage");
	}

	@Override
	protected h_2 j(l_2 config) {
		// The first hash string passed after this callback must equal the identity hash written
		// into room_master_table below.
		final a2_2 _openCallback = new a2_2(config, new a2_2.b_2(3) {
			@Override
			public void a(y0.g_2 _db) {
				// The primary key is the pair (bid, assignmentId). Two rows may share a bid but
				// not the same assignmentId within it.
				_db.y("CREATE TABLE IF NOT EXISTS `recent_stage` (`bid` TEXT NOT NULL, `assignmentId` INTEGER NOT NULL, `unitIndex` INTEGER NOT NULL, `subunitIndex` INTEGER NOT NULL, `level` TEXT NOT NULL, `stage` INTEGER NOT NULL, PRIMARY KEY(`bid`, `assignmentId`))");
				_db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Fixed row id 42. INSERT OR REPLACE keeps a single row when this runs again.
				_db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c6bb9da749d5c6cbce0b10151ec2ec5')");
			}

			@Override
			public void b(y0.g_2 _db) {
				// The table is dropped first, then every registered callback is told. A null
				// callback list skips notification.
				_db.y("DROP TABLE IF EXISTS `recent_stage`");
				final List<? extends y1_2.b_2> _callbacks = RecentStageDatabase_Impl.this.h;
				if (_callbacks != null) {
					for (y1_2.b_2 _callback : _callbacks) {
						_callback.b(_db);
					}
				}
			}

			@Override
			public void c(y0.g_2 _db) {
				final List<? extends y1_2.b_2> _callbacks = RecentStageDatabase_Impl.this.h;
				if (_callbacks != null) {
					for (y1_2.b_2 _callback : _callbacks) {
						_callback.a(_db);
					}
				}
			}

			@Override
			public void d(y0.g_2 _db) {
				// The opened database is stored before D(_db) and the callbacks, so they run
				// against the stored instance.
				RecentStageDatabase_Impl.this.a = _db;
				RecentStageDatabase_Impl.this.D(_db);
				final List<? extends y1_2.b_2> _callbacks = RecentStageDatabase_Impl.this.h;
				if (_callbacks != null) {
					for (y1_2.b_2 _callback : _callbacks) {
						_callback.c(_db);
					}
				}
			}

			@Override
			public void e(y0.g_2 _db) {
			}

			@Override
			public void f(y0.g_2 _db) {
				androidx.room.util.b_2.b(_db);
			}

			@Override
			public a2_2.c_2 g(y0.g_2 _db) {
				// The fourth argument is 1 for bid and 2 for assignmentId, following the primary
				// key order in the CREATE statement, and 0 for all other columns. Every column is
				// marked true, matching NOT NULL.
				final HashMap<String, f_2.a_2> _columnsRecentStage = new HashMap<String, f_2.a_2>(6);
				_columnsRecentStage.put("bid", new f_2.a_2("bid", "TEXT", true, 1, null, 1));
				_columnsRecentStage.put("assignmentId", new f_2.a_2("assignmentId", "INTEGER", true, 2, null, 1));
				_columnsRecentStage.put("unitIndex", new f_2.a_2("unitIndex", "INTEGER", true, 0, null, 1));
				_columnsRecentStage.put("subunitIndex", new f_2.a_2("subunitIndex", "INTEGER", true, 0, null, 1));
				_columnsRecentStage.put("level", new f_2.a_2("level", "TEXT", true, 0, null, 1));
				_columnsRecentStage.put("stage", new f_2.a_2("stage", "INTEGER", true, 0, null, 1));
				final HashSet<f_2.d_2> _foreignKeysRecentStage = new HashSet<f_2.d_2>(0);
				final HashSet<f_2.f_3> _indicesRecentStage = new HashSet<f_2.f_3>(0);
				final f_2 _infoRecentStage = new f_2("recent_stage", _columnsRecentStage, _foreignKeysRecentStage, _indicesRecentStage);
				final f_2 _existingRecentStage = f_2.a(_db, "recent_stage");
				// Any difference from the live table fails validation. The message carries both
				// the expected and the found layouts.
				if (!_infoRecentStage.equals(_existingRecentStage)) {
					return new a2_2.c_2(false, "recent_stage(com.fenvalio.database.entitiy.RecentStageEntity).\n"
							+ " Expected:\n" + _infoRecentStage + "\n"
							+ " Found:\n" + _existingRecentStage);
				}
				return new a2_2.c_2(true, null);
			}
		}, "3c6bb9da749d5c6cbce0b10151ec2ec5", "b977ca449230ff89aff06f564602990d");
		final h_2.b_2 _sqliteConfigBuilder = h_2.b_2.a(config.a)
				.d(config.b)
				.c(_openCallback)
				.b();
		final h_2 _helper = config.c.a(_sqliteConfigBuilder);
		return _helper;
	}

	@Override
	public List<v0.c_2> m(
			@NonNull
			final Map<Class<? extends v0.b_2>, v0.b_2> autoMigrationSpecsMap) {
		// No automatic migrations. The specs map is ignored and the result is always empty.
		return Arrays.asList();
	}

	@Override
	public Set<Class<? extends v0.b_2>> u() {
		final HashSet<Class<? extends v0.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends v0.b_2>>();
		return _autoMigrationSpecsSet;
	}

	@Override
	protected Map<Class<?>, List<Class<?>>> v() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// The DAO's converters are registered under the DAO class.
		_typeConvertersMap.put(RecentStageDao.class, RecentStageDaoImpl.getRequiredConverters());
		return _typeConvertersMap;
	}
}
