package com.fenvalio.utils.mdr

import android.content.Context

/**
 * The reading (MDR) session of one book (bid): the token the server gave when the book was opened,
 * kept in the app's preferences until the session is closed.
 */
class MdrSession(context: Context, private val bid: String) {

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The session's token, null when no session is open for the book. */
    val token: String?
        get() = prefs.getString(bid, null)

    /** Ends the session: the book's token is forgotten. */
    fun close() {
        prefs.edit().remove(bid).apply()
    }

    private companion object {
        const val PREFS = "mdr_sessions"
    }
}
