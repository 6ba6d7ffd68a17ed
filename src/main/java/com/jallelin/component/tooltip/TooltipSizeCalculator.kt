package com.jallelin.component.tooltip

import android.content.Context
import android.view.View
import app.resources3.dpToPx

/**
 * Sizes of the hint popup: as wide as the screen less a side margin, at most [MAX_WIDTH_DP], and
 * as tall as its content at that width.
 */
object TooltipSizeCalculator {

    private const val SIDE_MARGIN_DP = 16
    private const val MAX_WIDTH_DP = 400

    fun widthFor(context: Context): Int {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val available = screenWidth - 2 * context.dpToPx(SIDE_MARGIN_DP)
        return minOf(available, context.dpToPx(MAX_WIDTH_DP))
    }

    /** Measures [root] at exactly [width] with free height and returns the height it wants. */
    fun heightFor(root: View, width: Int): Int {
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return root.measuredHeight
    }
}
