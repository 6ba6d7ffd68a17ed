/*
 * Feeds an ExpandableListView with series as groups and their levels as children, looking up each
 * series' levels in a SparseArray keyed by series id. The selected series id and level are fixed
 * at construction, so showing a different selection needs a new adapter. Headers of foldable
 * series show an arrow and are styled by whether they are expanded. Other headers and all level
 * rows are styled by whether they match the selection. Both kinds of row show a title and count
 * through the same plural resource.
 */
package com.fenvalio.bookshelf.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.resources3.ResourceAccessor
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import com.taldaro.orc.R

class SeriesExpandableAdapter(
  private val inflater: LayoutInflater,
  private val series: List<Series>,
  private val levels: SparseArray<List<Level>>,
  private val selectedSeries: Int,
  private val selectedLevel: Level?
) : BaseExpandableListAdapter() {
  override fun hasStableIds(): Boolean {
    return false
  }

  override fun getGroup(groupPosition: Int): Any {
    return series[groupPosition]
  }

  override fun getGroupCount(): Int {
    return series.size
  }

  override fun getGroupId(groupPosition: Int): Long {
    return series[groupPosition].id.toLong()
  }

  override fun getChild(groupPosition: Int, childPosition: Int): Level? {
    val series = series[groupPosition]
    val levels = levels[series.id]
    // Returns null when childPosition is past the end of that series' level list.
    return if (levels.size > childPosition) levels[childPosition] else null
  }

  override fun getChildId(groupPosition: Int, childPosition: Int): Long {
    val series = series[groupPosition]
    val levels = levels[series.id]
    // Child ids come from Level.hashCode and are not declared stable.
    return levels[childPosition].hashCode().toLong()
  }

  private fun resolveTextColor(isExpanded: Boolean, context: Context): Int {
    return if (isExpanded) {
      // Expanded or selected rows get the accent text color, and all others get the normal theme
      // text color.
      ResourceAccessor.getColor(context, R.color.theme_color_text_accent)
    } else {
      ResourceAccessor.getColor(context, R.color.theme_color_text)
    }
  }

  private fun resolveTypeface(isExpanded: Boolean, context: Context): Typeface? {
    return if (isExpanded) {
      // Bold marks expanded or selected rows; the rest use demilight.
      ResourcesCompat.getFont(context, R.font.notosanssc_bold)
    } else {
      ResourcesCompat.getFont(context, R.font.notosanssc_demilight)
    }
  }

  override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
    var view = convertView
    if (view == null) {
      view = inflater.inflate(R.layout.bookshelf_series_child_item, parent, false)
    }

    // When no level exists at this position, the view is returned without binding, so a recycled
    // view keeps its earlier text.
    val level = getChild(groupPosition, childPosition) ?: return view
    val widget = view.findViewById<TextView>(R.id.level)!!
    val resources = widget.context.resources
    val count = level.count
    // The count selects the plural form, and the title and count are the format arguments.
    widget.text = resources.getQuantityString(R.plurals.bookshelf_title, count, level.title, count)

    widget.isSelected = isLevelSelected(groupPosition, childPosition)
    widget.typeface = resolveTypeface(isLevelSelected(groupPosition, childPosition), widget.context)
    return view
  }

  private fun isSeriesSelected(groupPosition: Int): Boolean {
    // The bounds check returns false for a position past the end instead of throwing.
    return series.size > groupPosition && series[groupPosition].id == selectedSeries
  }

  private fun isLevelSelected(groupPosition: Int, childPosition: Int): Boolean {
    val seriesId = selectedSeries
    val childTitle = selectedLevel?.title

    val group = series.getOrNull(groupPosition)
    // A level can only be selected inside the selected series, so any other group returns false at
    // once.
    if (group == null || group.id != seriesId) {
      return false
    }

    val levels = levels[seriesId]
    val levelTitle = levels?.getOrNull(childPosition)?.title
    // Levels are matched by title, not by identity, so a separate Level object with the same title
    // still counts as selected.
    return levelTitle == childTitle
  }

  override fun getChildrenCount(groupPosition: Int): Int {
    val series = series[groupPosition]
    val levels = levels[series.id]
    // A series with no entry in the SparseArray has no children.
    return levels?.size ?: 0
  }

  override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
    val convertView = convertView ?: inflater.inflate(R.layout.bookshelf_series_header_item, parent, false)
    val series = getGroup(groupPosition) as Series
    val foldable = series.foldable
    val arrow = convertView.findViewById<ImageView>(R.id.series_arrow)!!
    // The arrow image is set only for foldable series. Other headers have their arrow image
    // cleared.
    if (foldable) {
      arrow.setImageResource(if (isExpanded) R.drawable.ic_series_arrow_down else R.drawable.ic_series_arrow_up)
    } else {
      arrow.setImageDrawable(null)
    }

    val widget = convertView.findViewById<TextView>(R.id.series)!!
    // Foldable headers never show the selected state, and their look tracks expansion alone.
    // Non-foldable headers track whether their series is the selected one.
    if (foldable) {
      widget.isSelected = false
      widget.typeface = resolveTypeface(isExpanded, widget.context)
      widget.setTextColor(resolveTextColor(isExpanded, widget.context))
    } else {
      widget.isSelected = isSeriesSelected(groupPosition)
      widget.typeface = resolveTypeface(isSeriesSelected(groupPosition), widget.context)
      widget.setTextColor(resolveTextColor(isSeriesSelected(groupPosition), widget.context))
    }
    val resources = widget.context.resources
    val count = series.count
    widget.text = resources.getQuantityString(R.plurals.bookshelf_title, count, series.title, count)
    return convertView
  }

  override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
    // Every level row can be clicked, whether or not it is the selected one.
    return true
  }
}
