/*
 * Stores and reads RecentStage rows in the recent_stage table through Room, with each row
 * identified by the pair of bid and assignmentId. The constructor builds three statement adapters
 * over the shared RoomDatabase: one for insert-or-replace, one for delete and one for update. Each
 * write method runs its adapter inside its own transaction. findRecentStage binds both keys into a
 * pooled query, turns at most the first matching row into a new RecentStage, and returns null when
 * nothing matches. Every method first asserts that no suspending transaction is in progress.
 */
package com.fenvalio.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import entity.RecentStage;

public final class RecentStageDaoImpl implements RecentStageDao {
  /**
   * The database every adapter and query runs against; it also supplies the transaction calls used
   * by the three write methods.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentStage> __insertionAdapterOfRecentStage;

  private final EntityDeletionOrUpdateAdapter<RecentStage> __deletionAdapterOfRecentStage;

  private final EntityDeletionOrUpdateAdapter<RecentStage> __updateAdapterOfRecentStage;

  public RecentStageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentStage = new EntityInsertionAdapter<RecentStage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes replace act as an upsert: SQLite deletes any existing row that
        // would break a uniqueness constraint and writes the new one in its place.
        return "INSERT OR REPLACE INTO `recent_stage` (`bid`,`assignmentId`,`unitIndex`,`subunitIndex`,`level`,`stage`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentStage entity) {
        // A null bid is bound as SQL NULL instead of being passed to bindString; placeholder
        // indices are 1-based and follow the column order of the INSERT list.
        if (entity.getBid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBid());
        }
        // The int fields are widened to long for bindLong; indices 2, 3, 4 and 6 match
        // assignmentId, unitIndex, subunitIndex and stage in the column list.
        statement.bindLong(2, entity.getAssignmentId());
        statement.bindLong(3, entity.getUnitIndex());
        statement.bindLong(4, entity.getSubunitIndex());
        if (entity.getLevel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLevel());
        }
        statement.bindLong(6, entity.getStage());
      }
    };
    this.__deletionAdapterOfRecentStage = new EntityDeletionOrUpdateAdapter<RecentStage>(__db) {
      @Override
      public String createQuery() {
        // Only the two key columns choose the row, so the entity's other fields have no effect on
        // what is deleted.
        return "DELETE FROM `recent_stage` WHERE `bid` = ? AND `assignmentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentStage entity) {
        if (entity.getBid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBid());
        }
        statement.bindLong(2, entity.getAssignmentId());
      }
    };
    this.__updateAdapterOfRecentStage = new EntityDeletionOrUpdateAdapter<RecentStage>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 set every column and 7 to 8 select the row by key; both sets come
        // from the same entity, so the key is rewritten with its own value. With OR ABORT, a
        // constraint conflict fails the statement.
        return "UPDATE OR ABORT `recent_stage` SET `bid` = ?,`assignmentId` = ?,`unitIndex` = ?,`subunitIndex` = ?,`level` = ?,`stage` = ? WHERE `bid` = ? AND `assignmentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentStage entity) {
        if (entity.getBid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBid());
        }
        statement.bindLong(2, entity.getAssignmentId());
        statement.bindLong(3, entity.getUnitIndex());
        statement.bindLong(4, entity.getSubunitIndex());
        if (entity.getLevel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLevel());
        }
        statement.bindLong(6, entity.getStage());
        // The WHERE key repeats the bid bound at index 1 and treats null the same way; because bid
        // = NULL is never true in SQL, a null bid updates nothing.
        if (entity.getBid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBid());
        }
        statement.bindLong(8, entity.getAssignmentId());
      }
    };
  }

  @Override
  public void delete(final RecentStage recentStage) {
    // Throws if the caller is inside a suspending transaction on this thread, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The try/finally pairing always ends the transaction; if handle throws before
    // setTransactionSuccessful runs, endTransaction rolls the deletion back.
    __db.beginTransaction();
    try {
      // Binds the key and runs the DELETE; when no row matches, nothing is removed and no error is
      // raised.
      __deletionAdapterOfRecentStage.handle(recentStage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final RecentStage recentStage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the statement is INSERT OR REPLACE, two calls with the same key leave a single row
      // holding the values from the second call.
      __insertionAdapterOfRecentStage.insert(recentStage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecentStage recentStage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has this bid and assignmentId nothing changes, and the method does not report
      // it.
      __updateAdapterOfRecentStage.handle(recentStage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the stored stage for the given bid and assignment, or null when there is none.
  @Override
  public RecentStage findRecentStage(final String bid, final int assignmentId) {
    final String _sql = "SELECT * FROM recent_stage WHERE bid = ? AND assignmentId = ? ";
    // Takes a pooled query sized for two arguments; the finally block gives it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bid binds NULL, and bid = NULL never matches, so in that case the method returns
    // null.
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, assignmentId);
    __db.assertNotSuspendingTransaction();
    // The null argument passes no cancellation signal to the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before reading, so SELECT * works whatever the
      // table's column order is; a missing column throws here.
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentId");
      final int _cursorIndexOfUnitIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "unitIndex");
      final int _cursorIndexOfSubunitIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subunitIndex");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
      final RecentStage _result;
      // Only the first row is read, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpBid;
        if (_cursor.isNull(_cursorIndexOfBid)) {
          _tmpBid = null;
        } else {
          _tmpBid = _cursor.getString(_cursorIndexOfBid);
        }
        final int _tmpAssignmentId;
        _tmpAssignmentId = _cursor.getInt(_cursorIndexOfAssignmentId);
        final int _tmpUnitIndex;
        _tmpUnitIndex = _cursor.getInt(_cursorIndexOfUnitIndex);
        final int _tmpSubunitIndex;
        _tmpSubunitIndex = _cursor.getInt(_cursorIndexOfSubunitIndex);
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final int _tmpStage;
        _tmpStage = _cursor.getInt(_cursorIndexOfStage);
        _result = new RecentStage(_tmpBid,_tmpAssignmentId,_tmpUnitIndex,_tmpSubunitIndex,_tmpLevel,_tmpStage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when a column
      // lookup above throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
