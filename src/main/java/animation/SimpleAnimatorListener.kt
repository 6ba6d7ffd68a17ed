/*
 * Base listener whose cancel and repeat callbacks are final empty no-ops, so subclasses override
 * only start and end.
 */
package animation

import android.animation.Animator

@Suppress("EmptyFunctionBlock")
abstract class SimpleAnimatorListener : Animator.AnimatorListener {
    final override fun onAnimationCancel(animation: Animator) {
        /* intentionally no-op */
    }

    final override fun onAnimationRepeat(animation: Animator) {
        /* intentionally no-op */
    }
}
