package com.fenvalio.audiobook.select.modal.category

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.ExpandableListView
import com.fenvalio.bookshelf.adapter.SeriesExpandableAdapter
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series

/**
 * The series of the playlist book list, each opening onto its levels. Choosing a level, or a
 * series that has none (then all its levels, id -2), reports the series and level.
 */
class PlaylistSeriesListView(context: Context, attrs: AttributeSet?) : ExpandableListView(context, attrs) {

    fun setCategories(
        series: List<Series>,
        levels: SparseArray<List<Level>>,
        onSelected: (Series, Level) -> Unit
    ) {
        setAdapter(SeriesExpandableAdapter(LayoutInflater.from(context), series, levels, -1, null))
        setOnGroupClickListener { _, _, groupPosition, _ ->
            val chosen = series[groupPosition]
            if (levels[chosen.id].isNullOrEmpty()) {
                onSelected(chosen, Level(-2, "All"))
                true
            } else {
                false
            }
        }
        setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val level = levels[series[groupPosition].id]?.getOrNull(childPosition)
            if (level != null) onSelected(series[groupPosition], level)
            level != null
        }
    }
}
