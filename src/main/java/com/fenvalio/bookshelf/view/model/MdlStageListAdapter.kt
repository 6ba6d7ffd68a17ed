/*
 * Shows units as expandable groups and their subunits as child rows, each row carrying three stage
 * radio buttons. One string key in selectedStage marks the chosen stage across the whole list.
 * getChildView rebuilds every button's checked state, background and title style from that key. A
 * per-button listener updates the key on a user press, redraws the list and reports the click.
 * setRecentStage and updateUnitsAndActivity replace state from outside and likewise trigger a full
 * redraw.
 */
package com.fenvalio.bookshelf.view.model

import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.fenvezo.widget.inflateAs
import com.fenvalio.rest.response.mdl.Activity
import com.fenvalio.rest.response.mdl.Subunit
import com.fenvalio.rest.response.mdl.Unit
import com.taldaro.orc.R
import entity.RecentStage

class MdlStageListAdapter(
    private var units: List<Unit>,
    private var activity: Activity?,
    private val onStageClicked: (Int, Int, Int, Subunit) -> kotlin.Unit
) : BaseExpandableListAdapter() {

    /**
     * Holds the key of the single checked stage in the list, or null for none, in the form built
     * by buildStageKey; for example unit 0, subunit 2, stage 3 gives "0-2-3".
     */
    private var selectedStage: String? = null

    override fun getChild(groupPosition: Int, childPosition: Int): Subunit? {
        // An out-of-range position or a unit without subunits yields null, so getChildView leaves
        // the row unbound.
        return units.getOrNull(groupPosition)?.subunits?.getOrNull(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are plain positions, which is consistent with hasStableIds returning false.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup
    ): View {
        // A recycled row may still show another subunit's state, so every button's check,
        // background and listener is reset below.
        val child = view ?: parent.inflateAs<View>(R.layout.mdl_subunit_item)
        getChild(groupPosition, childPosition)?.run {
            val stageRadioButton = listOf(
                R.id.ic_mdl_getting_start,
                R.id.ic_mdl_practice1,
                R.id.ic_mdl_practice2
            )
            val mdlGroup = child.findViewById<RadioGroup>(R.id.mdl_groups)!!
            // Removing the group listener and clearing the check wipes the recycled row's
            // selection before rebinding.
            mdlGroup.setOnCheckedChangeListener(null)
            mdlGroup.clearCheck()
            stageRadioButton.forEach { stageButtonId ->
                child.findViewById<RadioButton>(stageButtonId)!!.also { stageButton ->
                    val stage = stageButton.stageIndex()
                    // Activation only marks supported stages for the drawable state; unsupported
                    // buttons can still be checked.
                    stageButton.isActivated = stageButton.isStageSupported(this)
                    val stageIdentifier = buildStageKey(groupPosition, childPosition, stage)
                    // At this point the listener from an earlier binding is still attached, but it
                    // acts only on a checked, pressed button.
                    stageButton.isChecked = stageIdentifier == selectedStage
                    stageButton.setBackgroundResource(getStageBackgroundRes(stageButton, this))
                    stageButton.setOnCheckedChangeListener(
                        SubunitCheckedChangeListener(
                            this@MdlStageListAdapter,
                            stageIdentifier,
                            groupPosition,
                            childPosition,
                            stage,
                            this@run
                        )
                    )
                }
            }
            // Finds the button whose key matches selectedStage; the result is null when the
            // selection lies in another row or there is none.
            val checkedId = stageRadioButton.find { stageButtonId ->
                val stageButton = child.findViewById<RadioButton>(stageButtonId)!!
                val stage: Int = stageButton.stageIndex()
                buildStageKey(groupPosition, childPosition, stage) == selectedStage
            }
            // Checking through the group keeps checkedRadioButtonId in step, which isGroupChecked
            // reads just below.
            checkedId?.let { mdlGroup.check(it) }
            val subunitTitle = child.findViewById<TextView>(R.id.title)!!
            subunitTitle.text = this.subunitTitle
            // Only the row holding the selection gets the bold style and the primary colour; all
            // other rows use light text in black.
            subunitTitle.setTextStyle(mdlGroup.isGroupChecked(checkedId))
            subunitTitle.setTextColor(
                if (mdlGroup.isGroupChecked(checkedId)) subunitTitle.context.getColor(R.color.theme_color_primary_ces) else subunitTitle.context.getColor(
                    R.color.theme_color_black
                )
            )
        }
        return child
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return units.getOrNull(groupPosition)?.subunits?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Unit? {
        return units.getOrNull(groupPosition)
    }

    override fun getGroupCount(): Int {
        return units.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        view: View?,
        parent: ViewGroup
    ): View {
        val group = view ?: parent.inflateAs<View>(R.layout.mdl_unit_item)
        // The arrow points down while the group is expanded and up while it is collapsed.
        group.findViewById<ImageView>(R.id.arrow)!!
            .setImageResource(
                if (isExpanded) {
                    R.drawable.ic_series_arrow_down
                } else {
                    R.drawable.ic_series_arrow_up
                }
            )
        val unitTitle = group.findViewById<TextView>(R.id.title)!!
        // Unlike getChild, this indexes units directly, so groupPosition must be within range.
        unitTitle.text = units[groupPosition].unitTitle
        unitTitle.setTextStyle(isExpanded)
        return group
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    private fun RadioButton.stageIndex(): Int {
        // Maps a button id to a 1-based stage number (getting start is 1, practice2 is 3) and
        // throws for any other id.
        return when (id) {
            R.id.ic_mdl_getting_start -> 1
            R.id.ic_mdl_practice1 -> 2
            R.id.ic_mdl_practice2 -> 3
            else -> throw IllegalArgumentException("Unknown stage")
        }
    }

    private fun buildStageKey(unitIndex: Int, subunitIndex: Int, stageIndex: Int): String {
        return "$unitIndex-$subunitIndex-$stageIndex"
    }

    private fun RadioButton.isStageSupported(subunit: Subunit): Boolean {
        return when (id) {
            // Each button reads its own support flag, stage1 through stage3, matching the numbers
            // from stageIndex.
            R.id.ic_mdl_getting_start -> subunit.activityInfo.mdl.supported.stage1
            R.id.ic_mdl_practice1 -> subunit.activityInfo.mdl.supported.stage2
            R.id.ic_mdl_practice2 -> subunit.activityInfo.mdl.supported.stage3
            else -> false
        }
    }

    private fun RadioButton.isStageCompleted(subunit: Subunit): Boolean {
        return isSubunitStageCompleted(subunit, stageIndex())
    }

    private fun isSubunitStageCompleted(subunit: Subunit, stage: Int): Boolean {
        // With no activity loaded, every stage counts as not completed.
        return activity?.isMDLCompleted(subunit.subunitId, stage) == true
    }

    @DrawableRes
    private fun getStageBackgroundRes(button: RadioButton, subunit: Subunit): Int {
        return when (button.id) {
            // Each button gets its completed drawable or its plain drawable; an unknown id throws,
            // just as in stageIndex.
            R.id.ic_mdl_getting_start -> if (button.isStageCompleted(subunit)) R.drawable.ic_stage_mdl_getting_start_completed else R.drawable.ic_stage_mdl_getting_start
            R.id.ic_mdl_practice1 -> if (button.isStageCompleted(subunit)) R.drawable.ic_stage_mdl_practice1_completed else R.drawable.ic_stage_mdl_practice1
            R.id.ic_mdl_practice2 -> if (button.isStageCompleted(subunit)) R.drawable.ic_stage_mdl_practice2_completed else R.drawable.ic_stage_mdl_practice2
            else -> throw IllegalArgumentException("Unknown stage")
        }
    }

    private fun TextView.setTextStyle(hasChecked: Boolean) {
        setTextAppearance(if (hasChecked) R.style.Spindle_Text_Body1_Bold else R.style.Spindle_Text_Body1_Light)
    }

    /**
     * Checks against null always return false.
     */
    fun RadioGroup.isGroupChecked(checkedId: Int?): Boolean {
        return (checkedId != null && checkedRadioButtonId == checkedId)
    }

    fun setRecentStage(recentStageEntity: RecentStage) {
        // The stored indices are compared against adapter positions, so they must match the
        // current units list for a row to show as checked.
        selectedStage = buildStageKey(
            recentStageEntity.unitIndex,
            recentStageEntity.subunitIndex,
            recentStageEntity.stage
        )
        notifyDataSetChanged()
    }

    fun updateUnitsAndActivity(units: List<Unit>, activity: Activity?) {
        // selectedStage is kept across the swap, so after the list changes the same key may point
        // at a different subunit.
        this.units = units
        this.activity = activity
        notifyDataSetChanged()
    }

    private class SubunitCheckedChangeListener(
        private val adapter: MdlStageListAdapter,
        private val stageIdentifier: String,
        private val unitIndex: Int,
        private val subunitIndex: Int,
        private val stageIndex: Int,
        private val subunit: Subunit,
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Requiring isPressed ignores programmatic checks made during binding, and unchecks
            // are ignored as well, so only a user tap that selects a stage gets through.
            if (isChecked && buttonView.isPressed) {
                adapter.selectedStage = stageIdentifier
                // The redraw comes before the callback so that the previously selected row loses
                // its check and styling.
                adapter.notifyDataSetChanged()
                adapter.onStageClicked.invoke(unitIndex, subunitIndex, stageIndex, subunit)
            }
        }
    }
}
