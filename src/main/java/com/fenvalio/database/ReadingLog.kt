package com.fenvalio.database

import android.database.Cursor
import app.coreutils.time.DateChecks
import app.coreutils.time.DateFormatter

/**
 * One row of the readinglog table: a page read or a stage logged for a book.
 */
class ReadingLog(cursor: Cursor) {
  val bid: String? = cursor.getString(cursor.getColumnIndexOrThrow("bid"))
  val type: Int = cursor.getInt(cursor.getColumnIndexOrThrow("api_type"))
  val stage: Int = cursor.getInt(cursor.getColumnIndexOrThrow("stage"))
  val pageNumber: Int = cursor.getInt(cursor.getColumnIndexOrThrow("page"))
  val duration: Long = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
  val read_time: String? = cursor.getString(cursor.getColumnIndexOrThrow("read_time"))

  /** read_time (UTC, ISO 8601 with milliseconds) in epoch milliseconds. */
  val timestamp: Long
    get() = DateFormatter.parseDate(DateChecks.ISO8601_DATE_PATTERN, read_time).time
}
