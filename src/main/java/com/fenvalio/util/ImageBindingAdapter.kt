/*
 * Data binding helpers: an "image_url" attribute that loads an image through Baskia, and a
 * conversion from Boolean to a View visibility constant.
 */
package com.fenvalio.util

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import com.fenvezo.wrapper.Baskia

object ImageBindingAdapter {
    @BindingAdapter("image_url")
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        // A null or empty URL leaves the ImageView's current image in place.
        if (!url.isNullOrEmpty()) {
            Baskia.loadUrl(imageView.context, imageView, url)
        }
    }

    @BindingConversion
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}
