package com.taldaro.components.tooltip

/** Where a tooltip sits relative to its anchor. */
enum class TooltipPosition {
    TOP, BOTTOM, LEFT, RIGHT
}
