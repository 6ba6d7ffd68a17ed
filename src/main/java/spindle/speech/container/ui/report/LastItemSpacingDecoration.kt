package spindle.speech.container.ui.report

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.dpToPx

/**
 * Adds bottom spacing to all items except the last.
 */
internal class LastItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes the rect, so the last item keeps no offset.
        super.getItemOffsets(outRect, view, parent, state)
        // A view pending removal gets NO_POSITION (-1), which differs from lastPosition whenever
        // the adapter has items.
        val position = parent.getChildAdapterPosition(view)
        // Without an adapter the last position is taken as 0.
        val lastPosition = parent.adapter?.let { it.itemCount - 1 } ?: 0
        if (position != lastPosition) {
            // Every item but the last gets 24 dp below it.
            outRect.bottom = view.context.dpToPx(24)
        }
    }
}
