package core.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * Animates both scale axes of [view] from their current value to [scaleTo]. The animator is built
 * on each call, so it starts from the scale the view has at that moment.
 */
private fun scaleAnimator(view: View, scaleTo: Float): Animator = ObjectAnimator.ofPropertyValuesHolder(
    view,
    PropertyValuesHolder.ofFloat(View.SCALE_X, view.scaleX, scaleTo),
    PropertyValuesHolder.ofFloat(View.SCALE_Y, view.scaleY, scaleTo)
)

/** An animator that changes nothing, so it can be played beside the one that does. */
private fun idleAnimator(): Animator = ValueAnimator.ofFloat(0f, 1f)

/**
 * Shrinks [view] to [scaleTo]. When [scaleTo] is not smaller than the view's scale there is
 * nothing to shrink and the animator is idle, leaving the change to [ScaleOutAnimator].
 */
class ScaleInAnimator(
    private val view: View,
    private val scaleTo: Float
) : AnimatorProvider {
    override fun createAnimator(): Animator =
        if (scaleTo < view.scaleX || scaleTo < view.scaleY) scaleAnimator(view, scaleTo) else idleAnimator()
}

/**
 * Grows [view] to [scaleTo]. When [scaleTo] is not larger than the view's scale there is nothing
 * to grow and the animator is idle, leaving the change to [ScaleInAnimator].
 */
class ScaleOutAnimator(
    private val view: View,
    private val scaleTo: Float
) : AnimatorProvider {
    override fun createAnimator(): Animator =
        if (scaleTo > view.scaleX && scaleTo > view.scaleY) scaleAnimator(view, scaleTo) else idleAnimator()
}
