package logging

import android.content.Context

/** Receives what [reporting.ErrorReporter] reports: the open book and non-fatal exceptions. */
interface CrashLogger {
    fun setBookKeys(context: Context, id: String, title: String)
    fun logException(ex: Exception)
    fun onStart(context: Context)
    fun onStop(context: Context)
}
