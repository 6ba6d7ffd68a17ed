package com.fenvalio.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import session.UserSession

/**
 * Runs when ORCDatabase is first created, after DatabaseInitializer: copies the signed-in user's
 * reading logs from the older readinglog table into reading_log. Nothing is copied when no user
 * is signed in.
 */
object DatabasePopulator {

    fun populate(context: Context, db: SupportSQLiteDatabase) {
        val userId = UserSession.getUserId(context)
        if (userId.isEmpty()) return
        for (log in ReadingLogDatabase.getInstance(context).getLogsByUser(userId)) {
            val values = ContentValues().apply {
                put("user_id", userId)
                put("bid", log.bid)
                put("type", log.type)
                put("stage", log.stage)
                put("page_number", log.pageNumber)
                put("duration", log.duration)
                put("read_time", log.read_time)
            }
            db.insert("reading_log", SQLiteDatabase.CONFLICT_IGNORE, values)
        }
    }
}
