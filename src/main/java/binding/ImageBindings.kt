/*
 * Binds the loadImage layout attribute so that an ImageView loads the given URL as a circular
 * image.
 */
package binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.fenvezo.wrapper.Baskia
import app.resources3.dpToPx

object ImageBindings {

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(view: ImageView, url: String?) {
        // Passes a transparent color resource and 16 dp converted to pixels.
        Baskia.loadUrlCircular(
            view.context,
            view,
            url,
            android.R.color.transparent,
            view.context.dpToPx(16),
        )
    }

}
