/*
 * Makes a view shrink while pressed and grow back when released. A touch listener on the receiver
 * starts a new scale animation on the target view for each down, up or cancel event. An up inside
 * the receiver's bounds then fires its click.
 */
package app.ui.effects

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import core.animation.ScaleInAnimator
import core.animation.ScaleOutAnimator

private const val DEFAULT_START_SCALE_VALUE = 1f
private const val DEFAULT_END_SCALE_VALUE = 0.8f
private const val DEFAULT_SCALE_DURATION = 100L
/**
 * Any other action, such as ACTION_MOVE, is ignored and the listener returns false.
 */
private val TrackedTouchActionsSet = setOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL)

private fun isTouchActionTracked(event: MotionEvent) = event.action in TrackedTouchActionsSet

/**
 * The bounds are widened by dividing by the scale factor. A 100-wide view pressed to 0.8 accepts x
 * up to 125.
 */
private fun isEventWithinView(
    view: View,
    event: MotionEvent,
    scaleFactor: Float
) = event.x in 0f..(view.width / scaleFactor) && event.y in 0f..(view.height / scaleFactor)

/**
 * Inside the lambda, this is the receiver, so clicks go to the receiver even when targetView is a
 * different view.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnPressScaleAnimation(
    targetView: View = this,
    scaleFrom: Float = DEFAULT_START_SCALE_VALUE,
    scaleTo: Float = DEFAULT_END_SCALE_VALUE,
    animDuration: Long = DEFAULT_SCALE_DURATION,
    interpolator: Interpolator = LinearInterpolator(),
) = setOnTouchListener { touchedView, event -> handlePressScaleTouch(scaleTo, scaleFrom, targetView, animDuration, interpolator, this, touchedView, event) }

/**
 * Down animates to pressedScale. Up and cancel animate back to releasedScale.
 */
private fun handlePressScaleTouch(
    pressedScale: Float,
    releasedScale: Float,
    targetView: View,
    duration: Long,
    interpolator: Interpolator,
    animatedView: View,
    touchedView: View,
    event: MotionEvent
): Boolean {
    if (!isTouchActionTracked(event)) return false

    val scale = if (event.action == MotionEvent.ACTION_DOWN) pressedScale else releasedScale

    AnimatorSetBuilder()
        .play(
            ScaleInAnimator(targetView, scaleTo = scale),
            ScaleOutAnimator(targetView, scaleTo = scale)
        )
        .duration(duration)
        .interpolator(interpolator)
        .build()
        .start()

    // Only an up can click, and cancel never does. The bounds check uses pressedScale whatever
    // scale the view has reached.
    if (event.action == MotionEvent.ACTION_UP && isEventWithinView(animatedView, event, pressedScale)) animatedView.performClick()
    // Returning true on down keeps the later up or cancel coming to this listener.
    return event.action == MotionEvent.ACTION_DOWN
}
