/*
 * Shows series as groups of an expandable list with their levels as children, and reports the
 * user's pick over the event bus before closing. The adapter and both click listeners read the
 * same series list and levels map from the view model, so group and child positions index into
 * those collections. Tapping a series that cannot fold selects it whole, tapping a foldable one
 * lets the list expand it, and tapping a child selects that level.
 */
package com.fenvalio.bookshelf.view

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import androidx.activity.viewModels
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.BaseActivity
import com.fenvalio.bookshelf.adapter.SeriesExpandableAdapter
import com.fenvalio.rest.response.dao.Level
import com.taldaro.orc.R
import app.resources.ResourceCompat
import session.BookshelfEvents.SeriesSelectedEvent

class CategoryActivity : BaseActivity(), View.OnClickListener {

    override fun screenName(): String = ""

    private val viewModel by viewModels<CategoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        findViewById<View>(R.id.category_back).setOnClickListener(this)
        findViewById<ExpandableListView>(R.id.list_category).apply {
            setAdapter(
                SeriesExpandableAdapter(
                    inflater = layoutInflater,
                    series = viewModel.series,
                    levels = viewModel.levels,
                    includeSeries = viewModel.selectedSeries,
                    selectedLevel = viewModel.selectedLevel,
                )
            )
            // A transparent drawable together with zero divider height hides the lines between
            // rows.
            setDivider(ResourceCompat.getDrawable(context, R.color.transparent))
            dividerHeight = 0
            setOnGroupClickListener { _, _, groupPosition, _ ->
                if (viewModel.series.size > groupPosition) {
                    with(viewModel.series[groupPosition]) {
                        // A series without levels to unfold is selected as a whole
                        if (!foldable) {
                            EventBusHolder.post(SeriesSelectedEvent(this, Level(-2, "All")))
                            finish()
                            // Returning true consumes the click so the list does not try to expand
                            // this group.
                            true
                        } else {
                            // Returning false lets the ExpandableListView open or close the group
                            // itself.
                            false
                        }
                    }
                }
                else {
                    false
                }
            }
            setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                if (viewModel.series.size > groupPosition) {
                    with(viewModel.series[groupPosition]) {
                        // The series id keys the levels map, so a series whose children are
                        // clicked needs an entry there; a missing entry throws on the !! access.
                        if (viewModel.levels[id]!!.size > childPosition) {
                            val level = viewModel.levels[id]!![childPosition]
                            EventBusHolder.post(SeriesSelectedEvent(this, level))
                            finish()
                            true
                        }
                        else {
                            false
                        }
                    }
                }
                else {
                    false
                }
            }
            // This is -1 when no foldable series matches the selected one (for example, when the
            // selected series cannot fold), so nothing is expanded; passing true animates the
            // expansion.
            val expandGroup = viewModel.series.indexOfFirst { it.id == viewModel.selectedSeries && it.foldable }
            if (expandGroup >= 0) {
                expandGroup(expandGroup, true)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.category_back -> finish()
        }
    }
}
