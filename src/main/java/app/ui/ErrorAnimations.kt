package app.ui

import android.view.View

private const val ERROR_RESIZE_MOVE_WIDTH = 12f
private const val ERROR_RESIZE_ANIMATION_DURATION = 25L

/**
 * Shake feedback. Each step shifts the view 12 px along X over 25 ms, and its end action starts
 * the next step.
 */
fun View.startErrorResizeAnimation() {
    // translationXBy is relative, so offsets add onto any translation the view already has.
    animate()
        .translationXBy(-ERROR_RESIZE_MOVE_WIDTH)
        .setDuration(ERROR_RESIZE_ANIMATION_DURATION)
        .withEndAction { continueErrorResizeAnimation() }
        .start()
}

private fun View.continueErrorResizeAnimation() {
    animate()
        .translationXBy(ERROR_RESIZE_MOVE_WIDTH)
        .setDuration(ERROR_RESIZE_ANIMATION_DURATION)
        .withEndAction { advanceErrorResizeAnimation() }
        .start()
}

private fun View.advanceErrorResizeAnimation() {
    animate()
        .translationXBy(ERROR_RESIZE_MOVE_WIDTH)
        .setDuration(ERROR_RESIZE_ANIMATION_DURATION)
        .withEndAction { finishErrorResizeAnimation() }
}

private fun View.finishErrorResizeAnimation() {
    animate()
        .translationXBy(-ERROR_RESIZE_MOVE_WIDTH)
        .setDuration(ERROR_RESIZE_ANIMATION_DURATION)
        .start()
}
