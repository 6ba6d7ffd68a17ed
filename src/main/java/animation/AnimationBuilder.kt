package animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import core.animation.AnimatorProvider

/**
 * Plays the animators of several [AnimatorProvider]s together as one [AnimatorSet].
 */
class AnimationBuilder private constructor() {

    class Builder {
        private var duration: Long? = null
        private var interpolator: TimeInterpolator? = null
        private var providers: List<AnimatorProvider> = emptyList()
        private var listener: Animator.AnimatorListener? = null

        /** Overrides the providers' own durations; unset keeps them. */
        fun setDuration(duration: Long) = apply { this.duration = duration }

        /** Overrides the providers' own interpolators; unset keeps them. */
        fun setInterpolator(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }

        fun setProviders(vararg providers: AnimatorProvider) = apply { this.providers = providers.toList() }

        fun setListener(listener: Animator.AnimatorListener?) = apply { this.listener = listener }

        /** The set is not started; the caller starts it. */
        fun build(): AnimatorSet = AnimatorSet().apply {
            playTogether(providers.map { it.createAnimator() })
            this@Builder.duration?.let { duration = it }
            this@Builder.interpolator?.let { interpolator = it }
            this@Builder.listener?.let { addListener(it) }
        }
    }
}
