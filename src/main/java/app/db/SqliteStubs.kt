/*
 * Placeholder database helpers that ignore their arguments: execSQL always throws
 * UnsupportedOperationException, and isOpen always returns false.
 */
package app.db

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase

object SqliteStubs {
    fun execSQL(db: SQLiteDatabase, sql: String, @SuppressLint("ArrayReturn") args: Array<Any?>?) {
        throw UnsupportedOperationException()
    }
    fun isOpen(db: SQLiteDatabase): Boolean = false
}
