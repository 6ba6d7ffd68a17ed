/*
 * Starts float property animations on a view. Each method wraps one ObjectAnimator in an
 * AnimatorSet, sets the set's duration, attaches the listener if one is given, and starts it at
 * once. The methods differ only in how many values they pass as keyframes.
 */
package com.fenvezo.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.fenvezo.widget.listener.AnimatorEventListener

object PropertyAnimUtils {
    private const val DEFAULT_DURATION = 200L

    @JvmStatic
    @JvmOverloads
    fun animatePropertyTo(
        view: View, property: String, to: Float,
        duration: Long = DEFAULT_DURATION, listener: AnimatorEventListener? = null
    ) {
        val animatorSet = AnimatorSet()
        animatorSet.duration = duration
        // With only a target value, ObjectAnimator reads the property's current value through its
        // getter and uses it as the start.
        animatorSet.play(ObjectAnimator.ofFloat(view, property, to))
        listener?.let { animatorSet.addListener(it) }
        animatorSet.start()
    }

    @JvmStatic
    @JvmOverloads
    fun animatePropertyFromTo(
        view: View, property: String, from: Float, to: Float,
        duration: Long = DEFAULT_DURATION, listener: AnimatorEventListener? = null
    ) {
        val animatorSet = AnimatorSet()
        animatorSet.duration = duration
        animatorSet.play(ObjectAnimator.ofFloat(view, property, from, to))
        listener?.let { animatorSet.addListener(it) }
        animatorSet.start()
    }

    @JvmStatic
    fun animatePropertyValues(
        view: View, property: String, duration: Long,
        vararg values: Float
    ) {
        val animatorSet = AnimatorSet()
        animatorSet.duration = duration
        // The values are keyframes spread evenly over the duration. This method takes no listener.
        animatorSet.play(ObjectAnimator.ofFloat(view, property, *values))
        animatorSet.start()
    }
}
