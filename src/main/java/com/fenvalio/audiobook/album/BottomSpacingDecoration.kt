/*
 * Adds bottom padding under the last list item and switches that padding on or off. The padding
 * height is measured once, when the object is built. getItemOffsets applies it only while this
 * decoration is attached to target. updateDecoration attaches or detaches it for the current
 * playing and editing state, and resetDecoration strips every decoration from target and
 * reattaches this one.
 */
package com.fenvalio.audiobook.album

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.getDimensionPixels
import com.taldaro.orc.R

/**
 * Gives the last item of [target] a bottom offset equal to the measured height of the
 * anchor view plus the side margin, so the last item can be scrolled clear of the anchor.
 */
class BottomSpacingDecoration(
    context: Context,
    private val target: RecyclerView,
    anchor: View
) : RecyclerView.ItemDecoration() {

    /**
     * UNSPECIFIED specs measure the anchor at its unconstrained height, and the value is never
     * refreshed, so later size changes of the anchor are not reflected.
     */
    private var backdropHeight: Int = run {
        anchor.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        anchor.measuredHeight + context.getDimensionPixels(R.dimen.playlist_select_side_margin).toInt()
    }

    private fun removeAllItemDecorations(): Result<Unit> {
        try {
            // The count is read once and index 0 is removed that many times, so every decoration
            // on target goes, not just this one.
            repeat(target.itemDecorationCount) { target.removeItemDecorationAt(0) }
        } catch (e: Throwable) {
            return Result.failure(e)
        }
        return Result.success(Unit)
    }

    private fun isLastItem(view: RecyclerView, index: Int): Boolean {
        // A null adapter yields null, which never equals an Int. For example, itemCount 5 and
        // index 4 gives true.
        return view.adapter?.itemCount == index + 1
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)
        if (isLastItem(parent, index)) outRect.bottom = backdropHeight
    }

    fun updateDecoration(isPlaying: Boolean, editing: Boolean) {
        when {
            // Editing takes priority over isPlaying. When neither is set, the current attachment
            // is left unchanged.
            editing -> target.removeItemDecoration(this)
            // The identity scan keeps this decoration from being added twice.
            isPlaying && (0 until target.itemDecorationCount).none { target.getItemDecorationAt(it) === this } ->
                target.addItemDecoration(this)
        }
    }

    fun resetDecoration() {
        // A failed removal is ignored, and this decoration is still added.
        removeAllItemDecorations()
        target.addItemDecoration(this)
    }
}
