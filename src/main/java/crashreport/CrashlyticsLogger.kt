/*
 * Implements CrashLogger by forwarding to the Firebase Crashlytics singleton: book id and title
 * become custom keys attached to later reports, and exceptions are recorded as non-fatal.
 */
package crashreport

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.CrashLogger

class CrashlyticsLogger : CrashLogger {

    /**
     * The context is unused; a repeat call overwrites both keys.
     */
    override fun setBookKeys(context: Context, id: String, title: String) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("BookID", id)
            setCustomKey("BookTitle", title)
        }
    }

    override fun logException(ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    override fun onStart(context: Context) {
        // Nothing to do.
    }

    override fun onStop(context: Context) {
        // Nothing to do.
    }
}
