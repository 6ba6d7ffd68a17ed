package com.fenvalio.utils

import android.app.Activity

object ScreenTrackingPolicy {

    /** A screen counts as viewed each time it starts, unless it is already closing. */
    fun shouldTrack(activity: Activity): Boolean = !activity.isFinishing
}
