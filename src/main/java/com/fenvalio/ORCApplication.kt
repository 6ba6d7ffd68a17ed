/*
 * Sets up process-wide services once at app start, then acts as an event-bus subscriber for the
 * life of the process. Session events lead to a wipe and logout, and each download action is
 * mapped, by its downloadId, to starting or deleting that download. onCreate finishes before any
 * activity is created, so the analytics tracker and error reporter that BaseActivity uses are
 * ready when a screen starts.
 */
package com.fenvalio

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.analytic.AnalyticsManager
import com.fenvalio.analytic.AppTracker
import com.fenvalio.fcm.FcmTokenManager
import com.fenvalio.fcm.NotificationHelper
import com.fenvalio.utils.AppInitializer
import com.taldaro.orc.R
import com.squareup.otto.Subscribe
import crashreport.CrashlyticsLogger
import dagger.hilt.android.HiltAndroidApp
import download.DownloadEvents.Action.Cancel
import download.DownloadEvents.Action.Remove
import download.DownloadEvents.Action.Start
import reporting.ErrorReporter
import session.SessionCleaner
import session.SessionEvents
import session.UserSession

@HiltAndroidApp
class ORCApplication : Hilt_ORCApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext, before onCreate, so the extra dex files are loaded
        // before any setup code needs their classes.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Night mode is forced off for the whole app.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AppInitializer.init(this)
        // The login-based mode comes from a boolean resource, not from user input.
        UserSession.setLoginBased(resources.getBoolean(R.bool.login_based))

        FcmTokenManager.reregisterSavedToken(this)
        AnalyticsManager.setTracker(AppTracker(this))

        ErrorReporter.initialize(this, CrashlyticsLogger())

        // Notification channels exist only from API 26 on, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannels(this)
        }

        // The application registers once and stays on the bus, so the handlers below run no matter
        // which screen is open.
        EventBusHolder.register(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        EventBusHolder.unregister(this)
    }

    /** A refused (722) coursebook ends the session: the user's data goes; MDLStageChooseActivity opens sign-in. */
    @Subscribe
    fun onClearSession(event: SessionEvents.ClearSession) = SessionCleaner.logoutAndWipe(this)

    /** The screens that close on a logout close; sign-in is already opened. */
    @Subscribe
    fun onSessionEnded(event: SessionEvents.SessionEnded) = EventBusHolder.post(SessionCleaner.LogoutOptions(false))

    @Subscribe
    override fun onStartDownload(event: Start) {
        startDownload(event.downloadId)
    }

    @Subscribe
    override fun onCancelDownload(event: Cancel) {
        // Cancelling and removing are handled the same way: each deletes the download with the
        // given id.
        deleteDownload(event.downloadId)
    }

    @Subscribe
    override fun onRemoveDownload(event: Remove) {
        deleteDownload(event.downloadId)
    }
}
