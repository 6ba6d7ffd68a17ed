package com.jallelin.utils

import android.content.Context
import device.DeviceUtils

/**
 * Calculates grid layout dimensions for paginated content.
 * Uses the device type to determine columns and rows.
 */
object PageCountCalculator {

    private fun columnCount(context: Context): Int {
        return if (DeviceUtils.isTablet(context)) 5 else 3
    }

    private fun rowCount(context: Context, size: Int): Int {
        val columns = columnCount(context)
        // Zero items or up to one full row both give one row, so rows is never zero.
        if (size <= columns) return 1
        val rows = size / columns
        return if (size % columns > 0) rows + 1 else rows
    }

    /**
     * Spreads items evenly over the rows. For example, 7 items on a phone give 3 rows of 3.
     */
    fun itemsPerRow(context: Context, size: Int): Int {
        val rows = rowCount(context, size)
        val items = size / rows
        return if (size % rows > 0) items + 1 else items
    }
}
