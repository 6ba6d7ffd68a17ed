package com.fenvalio.bookshelf.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taldaro.orc.R
import device.DeviceUtils

/**
 * Even gaps between the cells of a book grid of [spanCount] columns: every cell gets the same
 * spacing below it, and the horizontal gaps are shared so the columns keep equal widths.
 */
class GridSpacingItemDecoration(context: Context, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.bookshelf_grid_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.bottom = spacing
    }

    companion object {
        private const val TABLET_SPAN = 5
        private const val PHONE_SPAN = 3

        /** Columns of a book grid: more on a tablet than on a phone. */
        @JvmStatic
        fun getSpanCount(context: Context): Int =
            if (DeviceUtils.isTablet(context)) TABLET_SPAN else PHONE_SPAN
    }
}
