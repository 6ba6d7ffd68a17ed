/*
 * Forwards screen, event and parameter tracking to one AnalyticsTracker shared by this singleton.
 * Every track method goes through a safe call, so until setTracker runs each one does nothing and
 * returns null.
 */
package com.fenvalio.analytic

import android.app.Activity

object AnalyticsManager {

    /**
     * Stays null until setTracker is called, and each later call replaces the previous tracker.
     */
    private var tracker: AnalyticsTracker? = null

    fun trackScreen(activity: Activity, screen: String) = tracker?.sendScreen(activity, screen)

    fun trackEvent(category: String, action: String) = tracker?.sendEvent(category, action)

    fun trackEventWithValue(category: String, action: String, value: Long) =
        tracker?.sendEventWithValue(category, action, value)

    fun trackEventWithLabel(category: String, action: String, label: String) =
        tracker?.sendEventWithLabel(category, action, label)

    fun trackParameters(parameters: Map<String, String>) = tracker?.sendParameters(parameters)

    /**
     * Set the new tracker for the singleton instance of [AnalyticsManager]
     */
    fun setTracker(newTracker: AnalyticsTracker) {
        tracker = newTracker
    }
}
