/*
 * Wraps one AnimationBuilder.Builder, forwarding each chained call to it and returning itself. A
 * second play call replaces the earlier providers rather than adding to them. The set that build
 * returns is not started.
 */
package app.ui.effects

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import animation.AnimationBuilder
import core.animation.AnimatorProvider

/**
 * Short form of [AnimationBuilder.Builder]: plays the given providers' animators together.
 */
class AnimatorSetBuilder {
    private val builder = AnimationBuilder.Builder()

    fun play(vararg providers: AnimatorProvider) = apply { builder.setProviders(*providers) }

    fun duration(duration: Long) = apply { builder.setDuration(duration) }

    fun interpolator(interpolator: TimeInterpolator) = apply { builder.setInterpolator(interpolator) }

    fun build(): AnimatorSet = builder.build()
}
