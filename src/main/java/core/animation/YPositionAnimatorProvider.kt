/*
 * Animates a view's y from a source view's y to a target's y plus an offset. The end points are
 * fixed at construction. With target.y 300 and offset 16, the view ends at 316.
 */
package core.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

class YPositionAnimatorProvider(
    private val animationView: View,
    source: View = animationView,
    target: View,
    offset: Float = 0f,
    duration: Long = 400,
    interpolator: TimeInterpolator = AccelerateInterpolator()
) : AnimatorProvider {

    private val animator = ValueAnimator.ofFloat(
        source.y,
        target.y + offset
    )

    init {
        animator.duration = duration
        // Each frame moves animationView, which can differ from the source.
        animator.addUpdateListener(::updateY)
        animator.interpolator = interpolator
    }

    private fun updateY(updateAnimator: ValueAnimator) {
        animationView.apply {
            y = updateAnimator.animatedValue as Float
            requestLayout()
        }
    }

    /**
     * Every call returns this same animator, not a new one.
     */
    override fun createAnimator(): ValueAnimator = animator
}
