/*
 * Records book-reading events in the "readinglog" table and reads them back as ReadingLog objects.
 * logRead and logStage both write through insertLog, which adds the signed-in user's uid to the
 * row when there is one. The getLogs methods build a WHERE clause with QueryClauses and pass it to
 * queryReadingLogs. getInstance hands out a single shared instance built on the application
 * context.
 */
package com.fenvalio.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.taldaro.database.QueryClauses
import com.taldaro.database.SpindleDatabase
import session.UserSession

/**
 * logRead always writes this stage value, while logStage lets callers pass any other stage.
 */
private const val STAGE_READ = 3

class ReadingLogDatabase private constructor(val context: Context) : SpindleDatabase(context) {

  init {
    appContext = context
    tableName = "readinglog"
  }

  private fun queryReadingLogs(where: String): List<ReadingLog> {
    val logs: MutableList<ReadingLog> = ArrayList()
    var cursor: Cursor? = null
    try {
      // The clause is appended right after "readinglog.", so it must begin with a column name of
      // this table.
      val sql = "SELECT * FROM readinglog WHERE readinglog.$where"
      cursor = db.rawQuery(sql, null)
      // A null cursor gives an empty list. Any RuntimeException is printed and swallowed, so
      // callers cannot tell a failed query from a query with no rows.
      while (cursor != null && cursor.moveToNext()) {
        logs.add(ReadingLog(cursor))
      }
    } catch (e: RuntimeException) {
      e.printStackTrace()
    } finally {
      // The cursor is closed here even when building a ReadingLog throws partway through the loop.
      closeCursor(cursor)
    }
    return logs
  }

  private fun insertLog(
    bid: String, type: Int, stage: Int, page: Int, duration: Long, read_time: String
  ) {
    val values = ContentValues()
    // If no user is signed in, the uid column is left out of the row.
    if (UserSession.isLoggedIn()) {
      values.put("uid", UserSession.getUid(appContext))
    }
    values.put("bid", bid)
    values.put("stage", stage)
    values.put("api_type", type)
    values.put("page", page)
    values.put("duration", duration)
    values.put("read_time", read_time)
    insertRow(values)
  }

  fun logRead(bid: String, type: Int, pageNumber: Int, duration: Long, timestamp: String) {
    insertLog(bid, type, STAGE_READ, pageNumber, duration, timestamp)
  }

  fun logStage(bid: String, type: Int, stage: Int, timestamp: String) {
    // Stage events carry no page or time, so page and duration are stored as 0.
    insertLog(bid, type, stage, 0, 0, timestamp)
  }

  fun getLogsByUser(uid: String): List<ReadingLog> {
    val sql = QueryClauses.readingLogByUser(uid)
    return queryReadingLogs(sql)
  }

  fun getLogsByType(uid: String, type: Int): List<ReadingLog> {
    val sql = QueryClauses.readingLog(uid, type)
    return queryReadingLogs(sql)
  }

  fun getLogsByBook(uid: String, bid: String, type: Int): List<ReadingLog> {
    val clause = QueryClauses.readingLog(uid, bid, type)
    return queryReadingLogs(clause)
  }

  fun removeLogs(type: Int, pageNumber: Int, read_time: String?) {
    deleteRows(QueryClauses.removeClause(type, pageNumber, read_time))
  }

  companion object {
    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var instance: ReadingLogDatabase? = null

    /**
     * The volatile field plus the second null check inside synchronized lets only the first of any
     * racing threads create the instance. Only the application context is kept in the static
     * field, not the caller's context.
     */
    fun getInstance(context: Context): ReadingLogDatabase {
      if (instance == null) {
        synchronized(ReadingLogDatabase::class.java) {
          if (instance == null) {
            instance = ReadingLogDatabase(context.applicationContext)
          }
        }
      }
      return instance!!
    }
  }
}
