package com.jallelin.component

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.jallelin.activity.R

/**
 * Tells the user the activity is over; it closes itself on a tap or after a few seconds.
 */
class TimeoutDialog(context: Context) : PopupWindow(
    TextView(context).apply {
        setText(R.string.laura_timeout_message)
        textSize = 20f
        gravity = Gravity.CENTER
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundColor(0xCC222222.toInt())
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    },
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    init {
        contentView.setOnClickListener { dismiss() }
    }

    /** Shows the dialog in the middle of [anchor]'s window. */
    fun showOn(anchor: View) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
        anchor.postDelayed({ if (isShowing) dismiss() }, AUTO_DISMISS_MS)
    }

    private companion object {
        const val AUTO_DISMISS_MS = 3000L
    }
}
