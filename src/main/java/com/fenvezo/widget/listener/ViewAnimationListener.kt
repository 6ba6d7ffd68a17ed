package com.fenvezo.widget.listener

import android.view.animation.Animation

/**
 * View-animation listener with empty callbacks, so a caller overrides only the ones it needs.
 */
interface ViewAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}
