package com.fenvalio.analytic

import android.app.Activity
import android.content.Context
import android.util.Log

/**
 * The app's tracker behind AnalyticsManager. No analytics service is linked into this build, so
 * each screen and event is written to the log.
 */
class AppTracker(private val context: Context) : AnalyticsTracker {

    override fun sendScreen(activity: Activity, screen: String) {
        Log.d(TAG, "screen $screen (${activity.javaClass.simpleName})")
    }

    override fun sendEvent(category: String, action: String) {
        Log.d(TAG, "event $category/$action")
    }

    override fun sendEventWithValue(category: String, action: String, value: Long) {
        Log.d(TAG, "event $category/$action = $value")
    }

    override fun sendEventWithLabel(category: String, action: String, label: String) {
        Log.d(TAG, "event $category/$action [$label]")
    }

    override fun sendParameters(parameters: Map<String, String>) {
        Log.d(TAG, "parameters $parameters")
    }

    private companion object {
        const val TAG = "AppTracker"
    }
}
