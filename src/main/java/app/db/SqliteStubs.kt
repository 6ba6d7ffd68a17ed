package app.db

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase as SqliteDatabase

object SqliteStubs {
    /**
     * Always throws UnsupportedOperationException, and isOpen always reports false.
     */
    fun execSQL(db: SqliteDatabase, sql: String, @SuppressLint("ArrayReturn") args: Array<Any?>?) {
        throw UnsupportedOperationException()
    }
    fun isOpen(db: SqliteDatabase): Boolean = false
}
