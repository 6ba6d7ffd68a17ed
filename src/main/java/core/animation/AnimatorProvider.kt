package core.animation

import android.animation.Animator

/**
 * Supplies an animator for a caller to play or combine.
 */
interface AnimatorProvider {
    fun createAnimator(): Animator
}
