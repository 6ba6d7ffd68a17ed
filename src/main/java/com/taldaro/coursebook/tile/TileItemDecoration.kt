/*
 * Gives every tile of the grid the same inset on all four sides.
 */
package com.taldaro.coursebook.tile

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taldaro.coursebook.R

/** Even spacing around every tile of the page grid. */
class TileItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.coursebook_list_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring tiles each add half, making one full spacing between them, while outer
        // edges get half. A spacing of 16 px gives 8 per side; an odd 15 rounds down to 7, so
        // tiles end up 14 apart.
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}
