/*
 * Maps each tooltip position to the one across from it, swapping top with bottom and left with
 * right, with no else branch.
 */
package com.taldaro.components.tooltip

/**
 * Returns the [TooltipPosition] opposite to this one.
 */
internal fun TooltipPosition.opposite(): TooltipPosition {
    return when (this) {
        TooltipPosition.BOTTOM -> TooltipPosition.TOP
        TooltipPosition.TOP -> TooltipPosition.BOTTOM
        TooltipPosition.LEFT -> TooltipPosition.RIGHT
        TooltipPosition.RIGHT -> TooltipPosition.LEFT
    }
}
