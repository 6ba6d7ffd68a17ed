/*
 * Sets an activity's screen orientation via DeviceUtils, either flipping it from the current
 * landscape check or applying a given value when an optional condition holds.
 */
package com.jallelin.utils

import android.app.Activity
import device.DeviceUtils

/**
 * Centralized orientation control.
 * Locks or toggles screen orientation for activities.
 */
object OrientationLocker {

    fun toggleOrientation(activity: Activity) {
        if (DeviceUtils.isLandscape(activity))
            DeviceUtils.setOrientation(activity, 1)
        else
            DeviceUtils.setOrientation(activity, 2)
    }

    fun lockOrientationIf(
        activity: Activity,
        orientation: Int,
        conditionCheck: () -> Boolean = { true }
    ) {
        // With the default condition, the orientation is always applied.
        if (conditionCheck()) {
            DeviceUtils.setOrientation(activity, orientation)
        }
    }
}
