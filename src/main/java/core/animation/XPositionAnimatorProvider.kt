/*
 * Animates a view's x from a source view's x to a target's x plus an offset. The end points are
 * read once, at construction. With target.x 200 and offset -20, the view ends at 180.
 */
package core.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

class XPositionAnimatorProvider(
    private val animationView: View,
    source: View = animationView,
    target: View,
    offset: Float = 0f,
    duration: Long = 400,
    interpolator: TimeInterpolator = AccelerateInterpolator()
) : AnimatorProvider {

    private val animator = ValueAnimator.ofFloat(
        source.x,
        target.x + offset
    )

    init {
        animator.duration = duration
        // Each frame moves animationView, which need not be the source view.
        animator.addUpdateListener(::updateX)
        animator.interpolator = interpolator
    }

    private fun updateX(updateAnimator: ValueAnimator) {
        animationView.apply {
            x = updateAnimator.animatedValue as Float
            requestLayout()
        }
    }

    /**
     * Every call returns this same animator, not a new one.
     */
    override fun createAnimator(): ValueAnimator = animator
}
