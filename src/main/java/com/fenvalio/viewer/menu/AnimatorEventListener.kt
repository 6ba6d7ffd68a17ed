package com.fenvalio.viewer.menu

import android.animation.Animator

/**
 * Empty defaults let implementers override only the callbacks they need. onAnimationRepeat has no
 * default here and must still be implemented.
 */
interface AnimatorEventListener : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}
    override fun onAnimationEnd(p0: Animator) {}
    override fun onAnimationCancel(p0: Animator) {}
}
