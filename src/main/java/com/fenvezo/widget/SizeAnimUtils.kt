/*
 * Changes a view's size or scale, either at once or frame by frame through ValueAnimators. The
 * setters write layoutParams width or height and request a layout. The animate methods register an
 * update listener that writes each animated value into scaleX and scaleY or into layoutParams.
 * They also register an end listener that calls the optional callback. playSizeAnimators runs
 * caller-supplied width and height animators under one AnimatorSet with a shared duration.
 */
package com.fenvezo.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View

object SizeAnimUtils {
    private const val DEFAULT_DURATION = 200L

    @JvmStatic
    fun setSize(view: View, width: Int, height: Int) {
        // The view must already have layout params. requestLayout makes the new size take effect
        // on the next layout pass.
        view.layoutParams.width = width
        view.layoutParams.height = height
        view.requestLayout()
    }

    @JvmStatic
    fun setWidth(view: View, width: Int) {
        view.layoutParams.width = width
        view.requestLayout()
    }

    @JvmStatic
    fun setHeight(view: View, height: Int) {
        view.layoutParams.height = height
        view.requestLayout()
    }

    @JvmStatic
    fun animateScaleUp(
        view: View, from: Float, to: Float,
        onAnimationEndListener: (() -> Unit)? = null, scaleUpDuration: Long = DEFAULT_DURATION
    ) {
        // The same value goes to both axes, so scaling stays uniform. Direction comes only from
        // from and to, so this behaves like animateScaleDown.
        val scaleUpAnimator = ValueAnimator.ofFloat(from, to)
        scaleUpAnimator.addUpdateListener { animation -> playScaleUpFrame(view, animation) }
        scaleUpAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Android also calls onAnimationEnd after a cancel, so the callback runs in that
                // case too.
                onAnimationEndListener?.invoke()
            }
        })
        scaleUpAnimator.duration = scaleUpDuration
        scaleUpAnimator.start()
    }

    private fun playScaleUpFrame(view: View, animation: ValueAnimator) {
        // animatedValue is a boxed Float from ofFloat. Printing it and parsing it back gives the
        // same number.
        val scaleValue = animation.animatedValue.toString().toFloat()
        view.scaleX = scaleValue
        view.scaleY = scaleValue
    }

    @JvmStatic
    fun animateScaleDown(
        view: View, from: Float, to: Float,
        onAnimationEndListener: (() -> Unit)? = null, scaleDownDuration: Long = DEFAULT_DURATION
    ) {
        val scaleDownAnimator = ValueAnimator.ofFloat(from, to)
        scaleDownAnimator.addUpdateListener { animation -> playScaleDownFrame(view, animation) }
        scaleDownAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEndListener?.invoke()
            }
        })
        scaleDownAnimator.duration = scaleDownDuration
        scaleDownAnimator.start()
    }

    private fun playScaleDownFrame(view: View, animation: ValueAnimator) {
        val scaleValue = animation.animatedValue.toString().toFloat()
        view.scaleX = scaleValue
        view.scaleY = scaleValue
    }

    @JvmStatic
    @JvmOverloads
    fun animateHeight(
        view: View, from: Int, to: Int,
        duration: Long = DEFAULT_DURATION, completeCallback: (() -> Unit)? = null
    ) {
        // ofInt yields Int values, which satisfies the cast in playSetHeight. For example, from 0
        // to 300 over 200 ms writes intermediate heights on each frame, and each one triggers a
        // re-layout.
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener { animation ->
            playSetHeight(view, animation)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                completeCallback?.invoke()
            }
        })
        animator.duration = duration
        animator.start()
    }

    @JvmStatic
    @JvmOverloads
    fun animateWidth(
        view: View, from: Int, to: Int,
        duration: Long = DEFAULT_DURATION, completeCallback: (() -> Unit)? = null
    ) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener { animation ->
            playSetWidth(view, animation)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                completeCallback?.invoke()
            }
        })
        animator.duration = duration
        animator.start()
    }


    private fun playSetHeight(view: View, animation: ValueAnimator) {
        // The cast needs an Int-valued animator. Animators passed to playSizeAnimators must
        // therefore come from ofInt, or this throws ClassCastException.
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }

    private fun playSetWidth(view: View, animation: ValueAnimator) {
        view.layoutParams.width = animation.animatedValue as Int
        view.requestLayout()
    }

    // Plays the given width and height animators together on the view.
    fun playSizeAnimators(
        view: View,
        widthAnimator: ValueAnimator,
        heightAnimator: ValueAnimator,
        duration: Long = DEFAULT_DURATION,
        completeCallback: (() -> Unit)? = null
    ) {
        val animatorSet = AnimatorSet()
        // A duration set on an AnimatorSet overrides the durations of its child animators.
        animatorSet.duration = duration
        // The update listeners are attached to the passed animators themselves, so they stay
        // registered after the set ends.
        widthAnimator.addUpdateListener { playSetWidth(view, it) }
        heightAnimator.addUpdateListener { playSetHeight(view, it) }
        animatorSet.playTogether(widthAnimator, heightAnimator)
        // The end listener is added only when a callback exists. It fires once, for the whole set.
        completeCallback?.let { animatorSet.addListener(SizeAnimEndListener(completeCallback)) }
        animatorSet.start()
    }

    /**
     * Adapts a plain callback into an animator listener that reacts only to the end of the
     * animation.
     */
    internal class SizeAnimEndListener(val completeCallback: () -> Unit) :
        AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            completeCallback.invoke()
        }
    }
}
