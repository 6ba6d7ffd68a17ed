/*
 * Gives every item the same spacing: 12dp left and right on tablets, 8dp below in landscape, and
 * zero otherwise. The top inset is never set.
 */
package spindle.speech.container.ui.say_word

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import device.isLandscape
import device.isTablet
import app.resources3.dpToPx

/**
 * ItemDecoration for the word RecyclerView.
 * Provides dynamic spacing based on device type and orientation.
 */
internal class WordItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val context = view.context
        // For example, a tablet in portrait gets 12dp on each side and 0 below.
        val horizontalSpacing = if (context.isTablet()) context.dpToPx(12) else 0
        val verticalSpacing = if (context.isLandscape()) context.dpToPx(8) else 0

        outRect.apply {
            bottom = verticalSpacing
            right = horizontalSpacing
            left = horizontalSpacing
        }
    }
}
