package com.fenvezo.widget

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

object ImageViewUtils {

    /**
     * Detaches the image view's bitmap and recycles it, so a page leaving a pager frees its
     * memory at once. A null view or a drawable without a bitmap is left alone.
     */
    @JvmStatic
    fun recycle(imageView: ImageView?) {
        if (imageView == null) return
        val drawable = imageView.drawable
        imageView.setImageDrawable(null)
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }
}
