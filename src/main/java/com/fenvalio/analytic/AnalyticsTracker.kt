/*
 * Contract for the analytics back end: a screen view tied to its activity, plain events, events
 * with a numeric value or text label, and a map of parameters.
 */
package com.fenvalio.analytic

import android.app.Activity

/** Where [AnalyticsManager] sends screens, events and parameters. */
interface AnalyticsTracker {
    fun sendScreen(activity: Activity, screen: String)
    fun sendEvent(category: String, action: String)
    fun sendEventWithValue(category: String, action: String, value: Long)
    fun sendEventWithLabel(category: String, action: String, label: String)
    fun sendParameters(parameters: Map<String, String>)
}
