/*
 * Context extensions that resolve drawable, dimension and font resource ids; loadBitmap asks
 * ResourceAccessor.getDrawable and keeps the result only when it is backed by a bitmap.
 */
package app.resources3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

fun Context.loadBitmap(@DrawableRes id: Int): Bitmap? {
    // Vector, shape or missing drawables fall through to else and give null instead of being
    // rasterized.
    return when (val drawable = ResourceAccessor.getDrawable(this, id)) {
        is BitmapDrawable -> drawable.bitmap
        else -> null
    }
}

fun Context.getDimensionPixels(@DimenRes id: Int): Float {
    return this.resources.getDimension(id)
}

fun Context.loadFont(@FontRes id: Int): Typeface? {
    return ResourcesCompat.getFont(this, id)
}
