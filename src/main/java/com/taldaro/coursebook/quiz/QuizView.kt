/*
 * A horizontal toolbar with three buttons that turns taps into events posted on a shared event
 * bus. Its only local state is whether the second button is selected. The first and third buttons
 * deselect it, then post a clear event followed by a mode event. The second button toggles
 * highlighting. The view listens on the bus only while attached to a window, and clears the
 * selection on each page change. showAt measures the view, positions it against an anchor and then
 * shows it.
 */
package com.taldaro.coursebook.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.ToolbarControlsBinding
import com.squareup.otto.Subscribe
import app.event.PageEvents
import app.event.QuizModels
import app.resources3.DimensionUtils

class QuizView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this
     * LinearLayout.
     */
    private val binding = ToolbarControlsBinding.inflate(LayoutInflater.from(context), this, true)

    private fun handleFirstClick(view: View) = chooseFirstMode()

    private fun handleSecondClick(view: View) = toggleHighlight()

    private fun handleThirdClick(view: View) = chooseSecondMode()

    /**
     * ClearSelection is posted before the mode event, and the second button is deselected first,
     * so an active highlight ends when a mode is chosen.
     */
    private fun chooseFirstMode() {
        binding.secondButton.isSelected = false
        EventBusHolder.post(QuizModels.ClearSelection())
        EventBusHolder.post(QuizModels.FirstModeChosen())
    }

    private fun chooseSecondMode() {
        binding.secondButton.isSelected = false
        EventBusHolder.post(QuizModels.ClearSelection())
        EventBusHolder.post(QuizModels.SecondModeChosen())
    }

    private fun toggleHighlight() {
        // The state is flipped first and the post depends on the new state: selected posts
        // HighlightOn, and deselected posts ClearSelection.
        binding.secondButton.isSelected = !binding.secondButton.isSelected
        if (binding.secondButton.isSelected) {
            EventBusHolder.post(QuizModels.HighlightOn())
        } else {
            EventBusHolder.post(QuizModels.ClearSelection())
        }
    }

    private fun clearSelection() {
        binding.secondButton.isSelected = false
        EventBusHolder.post(QuizModels.ClearSelection())
    }

    fun hide() {
        visibility = GONE
    }

    fun isPanelVisible(): Boolean = visibility == VISIBLE

    fun showAt(anchor: View) {
        // Measuring first makes measuredWidth current before it is used in the position below.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Aligns the view's right edge with the anchor's right edge, then shifts it right by the
        // converted 48; e.g. anchor.x 100, width 200, measuredWidth 250 and a dpToPx result of 96
        // give 146.
        val targetX = anchor.x + anchor.width - measuredWidth + DimensionUtils.dpToPx(context, 48)
        x = targetX
        visibility = VISIBLE
    }

    fun repositionTo(anchor: View) {
        // No measure call here, so the last measured width is reused.
        val targetX = anchor.x + anchor.width - measuredWidth + DimensionUtils.dpToPx(context, 48)
        x = targetX
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.quiz_view_background)
        // Listeners and bus registration run on each attach, paired with the unregister on detach,
        // so no bus events arrive while detached.
        binding.firstButton.setOnClickListener { handleFirstClick(it) }
        binding.secondButton.setOnClickListener { handleSecondClick(it) }
        binding.thirdButton.setOnClickListener { handleThirdClick(it) }
        EventBusHolder.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHolder.unregister(this)
    }

    /**
     * The bus calls this for each PageChanged event while the view is registered.
     */
    @Subscribe
    fun onPageChanged(event: PageEvents.PageChanged) {
        clearSelection()
    }
}
