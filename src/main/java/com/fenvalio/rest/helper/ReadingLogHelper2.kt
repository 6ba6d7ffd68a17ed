/*
 * Reads and deletes the current user's reading logs in ReadingLogDatabase, filtering by log type
 * or by book, and groups results by book id. The integer constants are the type codes stored with
 * each log. BookRestHelper writes BOOK_MDR entries when it is offline.
 */
package com.fenvalio.rest.helper

import android.content.Context
import util.collections.putIfAbsentCompat
import com.fenvalio.database.ReadingLog
import com.fenvalio.database.ReadingLogDatabase
import session.UserSession
import java.util.HashMap

object ReadingLogHelper2 {
    const val BOOK_READ_PAGE = 0
    const val BOOK_MDR = 1
    const val BOOK_ACCESS = 2
    const val BOOK_CLOSE = 3

    @JvmStatic
    fun getLogsByTypes(context: Context, vararg types: Int): List<ReadingLog> {
        val logs = mutableListOf<ReadingLog>()
        // Results are concatenated in argument order, so a repeated type yields its logs twice and
        // passing no types gives an empty list.
        for (type in types) {
            logs.addAll(getLogsByType(context, type))
        }
        return logs
    }


    @JvmStatic
    fun getLogsByBid(context: Context, bid: String, type: Int): List<ReadingLog> {
        val userId = UserSession.getUserId(context)
        val db = ReadingLogDatabase.getInstance(context)
        return db.getLogsByBook(userId, bid, type)
    }

    @JvmStatic
    fun getLogsByType(context: Context, type: Int): List<ReadingLog> {
        val userId = UserSession.getUserId(context)
        val db = ReadingLogDatabase.getInstance(context)
        return db.getLogsByType(userId, type)
    }

    // bookId -> Logs
    @JvmStatic
    fun groupLogsByBid(logs: List<ReadingLog>): HashMap<String, MutableList<ReadingLog>> {
        val bookLogMap = hashMapOf<String, MutableList<ReadingLog>>()
        logs.forEach {
            // A null bid throws here. For bids A, B, A, the map holds A with two logs in list
            // order and B with one.
            bookLogMap.putIfAbsentCompat(it.bid!!, mutableListOf())
            bookLogMap[it.bid]?.add(it)
        }
        return bookLogMap
    }

    @JvmStatic
    fun hasLogs(context: Context): Boolean {
        val userId = UserSession.getUserId(context)
        val db = ReadingLogDatabase.getInstance(context)
        return db.getLogsByUser(userId).isNotEmpty()
    }

    @JvmStatic
    fun removeReadingLogs(context: Context, logs: List<ReadingLog>) {
        // Each log is removed under type BOOK_READ_PAGE using its page number and read time,
        // whatever type the log itself has.
        logs.forEach { log ->
            ReadingLogDatabase.getInstance(context).removeLogs(BOOK_READ_PAGE, log.pageNumber, log.read_time)
        }
    }
}
