package reporting

import android.content.Context
import logging.CrashLogger

/** Hands the app's reports to the crash logger that the Application sets; before that, nothing is sent. */
object ErrorReporter {

    private var logger: CrashLogger? = null

    @JvmStatic
    fun initialize(context: Context, crashLogger: CrashLogger) {
        logger = crashLogger
    }

    @JvmStatic
    fun start(context: Context) {
        logger?.onStart(context)
    }

    @JvmStatic
    fun stop(context: Context) {
        logger?.onStop(context)
    }

    /** Hands a non-fatal exception to the crash logger. */
    @JvmStatic
    fun report(ex: Exception) {
        logger?.logException(ex)
    }

    /** Tells the crash logger which book is open (its id and title). */
    @JvmStatic
    fun report(context: Context, id: String, title: String) {
        logger?.setBookKeys(context, id, title)
    }
}
