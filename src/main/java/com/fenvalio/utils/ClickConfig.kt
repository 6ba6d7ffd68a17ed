package com.fenvalio.utils

/**
 * This is file-private, so no other file can read this interval.
 */
private const val MIN_CLICK_INTERVAL = 600L

/**
 * Click listener that lets through one click per [MIN_CLICK_INTERVAL]; quicker repeat clicks are
 * dropped.
 */
abstract class DebouncedClickListener : android.view.View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onDebouncedClick(view: android.view.View)

    override fun onClick(view: android.view.View) {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        onDebouncedClick(view)
    }
}
