/*
 * Shows the sort menu as a drop-down popup holding a vertical RecyclerView, filled by
 * SortOptionAdapter with the sort_options string array. Its size comes from dimension resources.
 */
package com.fenvalio.bookshelf.view

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceCompat
import com.taldaro.orc.R

class SortPopupWindow(context: Context) : PopupWindow(context) {

    /**
     * This is resolved on first access, which happens during init when the adapter is built.
     */
    private val sortOptionsLazy: List<String> by lazy {
        context.resources.getStringArray(R.array.sort_options).toList()
    }

    init {
        val rootView = buildRecyclerView(context)
        this.contentView = rootView
        this.width = context.resources.getDimension(R.dimen.arrange_option_width).toInt()
        this.height = context.resources.getDimension(R.dimen.arrange_option_height).toInt()
        this.isOutsideTouchable = true
        setBackgroundDrawable(ResourceCompat.getDrawable(context, R.drawable.expandable_series_popup_bg))
    }

    private fun buildRecyclerView(context: Context): RecyclerView {
        return RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            // The callback closes this popup after any option tap.
            it.adapter = SortOptionAdapter(getSortOptions()) { dismiss() }
        }
    }

    private fun getSortOptions() = sortOptionsLazy

    override fun showAsDropDown(anchor: View) {
        // Focusability is set before showing because a PopupWindow applies it when shown. Only
        // this one-argument overload sets it.
        this.isFocusable = true
        super.showAsDropDown(anchor)
    }
}
