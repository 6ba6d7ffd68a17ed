/*
 * A PopupWindow shows an expandable list in which each group is a Series. The children of a group
 * are that series' Levels, found in the levels SparseArray by series id. Choosing a child, or a
 * group that is not foldable, posts a SeriesSelectedEvent on EventBusHolder and dismisses the
 * popup. Other code learns of the choice only through that event. The list is built once, at
 * construction, and the group of the selected series starts expanded when it is foldable.
 */
package com.fenvalio.bookshelf.view

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.PopupWindow
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.bookshelf.adapter.SeriesExpandableAdapter
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import com.taldaro.orc.R
import app.resources.ResourceCompat
import session.BookshelfEvents as Events

class SeriesPopup(
    context: Context,
    private val series: List<Series>,
    private val levels: SparseArray<List<Level>>,
    private val selectedSeries: Int,
    private val selectedLevel: Level
) : PopupWindow(context), ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    /**
     * This inflater is declared above init, so it already exists when buildListView passes it on
     * to SeriesExpandableAdapter.
     */
    private val inflater = LayoutInflater.from(context)

    init {
        contentView = buildListView(context)

        width = context.resources.getDimension(R.dimen.series_popup_width).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true

        setBackgroundDrawable(
            ResourceCompat.getDrawable(
                context,
                R.drawable.expandable_series_popup_bg
            )
        )
    }

    private fun buildListView(context: Context): ExpandableListView {
        // The result is -1 when the selected series is missing or not foldable, and then no group
        // opens. For example, if selectedSeries matches the id of the third entry and that entry
        // is foldable, expand is 2.
        val expand = series.indexOfFirst {
            it.id == selectedSeries && it.foldable
        }
        return ExpandableListView(context).apply {
            setAdapter(
                SeriesExpandableAdapter(
                    inflater, series, levels, selectedSeries, selectedLevel
                )
            )

            setSelector(R.drawable.bookshelf_dropdown_selector)
            // Null indicators hide the default expand and collapse arrows on groups and children.
            setGroupIndicator(null)
            setChildIndicator(null)

            setDivider(ResourceCompat.getDrawable(context, R.color.transparent))
            dividerHeight = 0

            setOnGroupClickListener(this@SeriesPopup)
            setOnChildClickListener(this@SeriesPopup)

            if (expand >= 0) {
                expandGroup(expand, true)
            }
        }
    }

    override fun onChildClick(
        expandableListView: ExpandableListView,
        view: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        if (series.size > groupPosition) {
            val series = series[groupPosition]
            // The levels array is keyed by series id, not by group position. The child position is
            // checked against that series' level count before the level is read.
            if (levels[series.id]?.size!! > childPosition) {
                val level = levels[series.id]?.getOrNull(childPosition)
                EventBusHolder.post(Events.SeriesSelectedEvent(series, level!!))
                dismiss()
                return true
            }
        }
        // Returning false leaves the click to the list view's default handling.
        return false
    }

    override fun onGroupClick(
        expandableListView: ExpandableListView,
        view: View,
        groupPosition: Int,
        id: Long
    ): Boolean {
        if (series.size > groupPosition) {
            // The id -2 and the name "All" are used together as the level posted for a series that
            // does not unfold.
            val level = Level(-2, "All")
            val series = series[groupPosition]
            // A series without levels to unfold is selected directly with the "All" level
            if (!series.foldable) {
                EventBusHolder.post(
                    Events.SeriesSelectedEvent(series, level)
                )
                dismiss()
                return true
            }
        }
        // Foldable groups return false, so the list view expands or collapses them as normal.
        return false
    }

    override fun showAsDropDown(anchor: View) {
        // The window is made focusable each time just before it is shown as a drop-down.
        isFocusable = true
        // These offsets go to the pixel-based overload: 35 pixels to the left of the anchor and 20
        // pixels below it.
        super.showAsDropDown(anchor, -35 ,  20)
    }
}
