package com.fenvezo.widget.listener

/**
 * What counts as "laid out" for doOnGlobalLayout / doOnLayoutChange: a non-zero width, or
 * View.isLaidOut.
 */
enum class LayoutCondition {
    WIDTH,
    LAID_OUT
}
