/*
 * Stores the viewer's blur on/off flag in a private preferences file, where setBlurring writes the
 * key that isBlurring reads.
 */
package com.taldaro.viewer.blind

import android.content.Context
import com.taldaro.orc.R

object BlurPreferences {
    @JvmStatic
    fun isBlurring(context: Context): Boolean {
        // Reads the same file that setBlurring writes.
        val settings = context.getSharedPreferences("viewer_blur", Context.MODE_PRIVATE)
        // Until setBlurring is first called, the result comes from the default_blurring boolean
        // resource.
        return settings.getBoolean("isBlurring", context.getResources().getBoolean(R.bool.default_blurring))
    }

    @JvmStatic
    fun setBlurring(context: Context, blurring: Boolean) {
        val editor = context.getSharedPreferences("viewer_blur", Context.MODE_PRIVATE).edit()
        editor.putBoolean("isBlurring", blurring)
        // apply saves to disk in the background, but later isBlurring calls see the new value at
        // once.
        editor.apply()
    }

    class BlurState(@JvmField var blurring: Boolean)
}
