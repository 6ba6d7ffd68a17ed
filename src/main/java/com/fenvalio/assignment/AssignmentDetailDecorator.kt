package com.fenvalio.assignment

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.bookshelf.view.GridSpacingItemDecoration
import com.taldaro.orc.R

/**
 * Spacing of an assignment's books: view type 1 (list) puts a gap below each row only; any other
 * view type (grid) spreads the gaps between the columns as the shelf grid does.
 */
class AssignmentDetailDecorator(context: Context, private var viewType: Int) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.bookshelf_grid_spacing)
    private val spanCount = GridSpacingItemDecoration.getSpanCount(context)

    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (viewType == 1) {
            outRect.set(0, 0, 0, spacing)
            return
        }
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.bottom = spacing
    }
}
