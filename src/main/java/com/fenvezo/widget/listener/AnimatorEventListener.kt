package com.fenvezo.widget.listener

import android.animation.Animator

/**
 * Animator listener with empty callbacks, so a caller overrides only the ones it needs.
 */
open class AnimatorEventListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
