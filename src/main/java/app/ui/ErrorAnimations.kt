/*
 * View extensions that shake a view sideways by chaining translation steps, each step's end action
 * starting the next.
 */
package app.ui

import android.view.View

/**
 * Pixels per step; offsets run -12, 0, +12, 0, so the view ends where it started.
 */
private const val ERROR_SHAKE_MOVE_WIDTH = 12f
/**
 * Milliseconds per step, about 100 ms over four steps.
 */
private const val ERROR_SHAKE_ANIMATION_DURATION = 25L

fun View.startErrorShakeAnimation() {
    animate()
        .translationXBy(-ERROR_SHAKE_MOVE_WIDTH)
        .setDuration(ERROR_SHAKE_ANIMATION_DURATION)
        .withEndAction { continueErrorShakeAnimation() }
        .start()
}

private fun View.continueErrorShakeAnimation() {
    animate()
        .translationXBy(ERROR_SHAKE_MOVE_WIDTH)
        .setDuration(ERROR_SHAKE_ANIMATION_DURATION)
        .withEndAction { advanceErrorShakeAnimation() }
        .start()
}

private fun View.advanceErrorShakeAnimation() {
    animate()
        .translationXBy(ERROR_SHAKE_MOVE_WIDTH)
        .setDuration(ERROR_SHAKE_ANIMATION_DURATION)
        .withEndAction { finishErrorShakeAnimation() }
}

private fun View.finishErrorShakeAnimation() {
    animate()
        .translationXBy(-ERROR_SHAKE_MOVE_WIDTH)
        .setDuration(ERROR_SHAKE_ANIMATION_DURATION)
        .start()
}
