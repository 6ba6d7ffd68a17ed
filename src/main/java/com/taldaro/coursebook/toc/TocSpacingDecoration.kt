/*
 * Adds only top space to each table-of-contents row, taken from the shared list spacing dimension.
 */
package com.taldaro.coursebook.toc

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taldaro.coursebook.R

/** Vertical space between table-of-contents rows; none above the first one. */
class TocSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.coursebook_list_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position yields -1, so it gets no top space, as the first row
        // does.
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (position > 0) spacing else 0, 0, 0)
    }
}
