package com.jallelin.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.fenvezo.wrapper.Baskia
import com.jallelin.activity.R

/**
 * DataBinding adapters for loading images into ImageViews using Baskia.
 * Ensures XML layouts can load images declaratively via `app:setImageUrl` and `app:setRoundedImageUrl`.
 */
object ImageBindings {

    @BindingAdapter("setImageUrl")
    @JvmStatic
    fun ImageView.loadImageUrl(url: String?) {
        // A null or empty URL returns without loading, so the view keeps whatever image it already
        // shows.
        if (url.isNullOrEmpty()) return
        Baskia.loadUrl(context, this, url)
    }

    @BindingAdapter("setRoundedImageUrl")
    @JvmStatic
    fun ImageView.loadRoundedImageUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        // The same empty-URL rule applies here. The placeholder drawable and 300 are passed to
        // Baskia unchanged.
        Baskia.loadUrlCircular(
            context,
            this,
            url,
            R.drawable.image_placeholder,
            300
        )
    }
}
