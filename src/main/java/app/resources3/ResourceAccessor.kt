/*
 * Static-style front for Android resource lookups, so Java callers can use plain static calls. The
 * bitmap, dimension and font calls forward to the Context extensions, and getBitmap comes back
 * here through getDrawable.
 */
package app.resources3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.appcompat.content.res.AppCompatResources

object ResourceAccessor {
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int {
        return context.getColor(id)
    }

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? {
        // AppCompatResources also inflates vector drawables on API levels that lack native support
        // for them.
        return AppCompatResources.getDrawable(context, id)
    }

    @JvmStatic
    fun getBitmap(context: Context, @DrawableRes id: Int): Bitmap? {
        return context.loadBitmap(id)
    }

    @JvmStatic
    fun getDimension(context: Context, @DimenRes id: Int): Float {
        return context.getDimensionPixels(id)
    }

    @JvmStatic
    fun getFont(context: Context, @FontRes id: Int): Typeface? {
        return context.loadFont(id)
    }
}
