/*
 * Tints every layer of a Lottie animation with one color resource.
 */
package uiutil

import android.graphics.ColorFilter
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

object LottieColorExtensions {

    fun LottieAnimationView.setTintColor(@ColorRes colorRes: Int) {
        // Resolves the resource id to a color int.
        val color = ContextCompat.getColor(context, colorRes)
        val filter = SimpleColorFilter(color)
        // The "**" wildcard matches all content in the animation, so every element gets the color
        // filter.
        val keyPath = KeyPath("**")
        val callback: LottieValueCallback<ColorFilter> = LottieValueCallback(filter)
        addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
    }
}
