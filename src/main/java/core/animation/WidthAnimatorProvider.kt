/*
 * Animates a view's layout width towards another view's width. Both widths are read once, at
 * construction, so both views should be measured by then.
 */
package core.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

class WidthAnimatorProvider(
    private val source: View,
    target: View,
    duration: Long = 400,
    interpolator: TimeInterpolator = AccelerateInterpolator()
) : AnimatorProvider {

    private val animator = ValueAnimator.ofInt(source.measuredWidth, target.width).apply {
        this.duration = duration
        // On each frame the width is written into layoutParams and a relayout is requested.
        addUpdateListener(::updateWidth)
        this.interpolator = interpolator
    }

    private fun updateWidth(updateAnimator: ValueAnimator) {
        source.layoutParams.apply {
            width = updateAnimator.animatedValue as Int
        }
        source.requestLayout()
    }

    /**
     * Every call returns the same animator instance.
     */
    override fun createAnimator(): ValueAnimator = animator
}
