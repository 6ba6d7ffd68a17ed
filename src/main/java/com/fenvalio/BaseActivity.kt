/*
 * Base for the app's screens: on create it sets the tablet orientation, starts error reporting and
 * joins the event bus, and it undoes the last two on destroy. On each start it sends the screen
 * name to analytics when the tracking policy allows it. Subclasses supply screenName and may use
 * the shared spinner dialog.
 */
package com.fenvalio

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.analytic.AnalyticsManager
import com.fenvalio.utils.ScreenTrackingPolicy
import com.fenvalio.view.LoadingDialog
import device.DeviceUtils
import reporting.ErrorReporter

abstract class BaseActivity : AppCompatActivity() {

    protected abstract val screenName: String

    /**
     * Built on first use, so a screen that never shows it creates no dialog.
     */
    val spinner by lazy { LoadingDialog(this) }

    private fun trackScreen() {
        // An empty screenName turns tracking off for that screen.
        if (!TextUtils.isEmpty(screenName)) {
            AnalyticsManager.trackScreen(this@BaseActivity, screenName)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a tablet, an activity that asks for landscape or sensor landscape keeps it, and any
        // other value, including unspecified, becomes portrait. If the change throws
        // IllegalStateException, the activity keeps its current orientation and creation goes on.
        if (DeviceUtils.isTablet(this)) {
            // Landscape requests are kept; anything else is locked to portrait
            requestedOrientation.let {
                when (it) {
                    SCREEN_ORIENTATION_LANDSCAPE,
                    SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> {
                    }
                    else -> try {
                        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                    } catch (ignored: IllegalStateException) {
                    }
                }
            }
        }

        ErrorReporter.start(this)
        // Registration lasts until onDestroy, so a subclass's subscriber methods get events even
        // while the activity is stopped.
        EventBusHolder.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ErrorReporter.stop(this)
        EventBusHolder.unregister(this)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every onStart, so coming back to a screen from the background can track it
        // again.
        if (ScreenTrackingPolicy.shouldTrack(this)) {
            trackScreen()
        }
    }
}
