/*
 * Gives empty start, end and cancel callbacks, so implementers must write only onAnimationRepeat.
 */
package com.fenvalio.viewer.menu

import android.animation.Animator

interface AnimatorEventListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
