/*
 * A popup window that lists string options in a vertical RecyclerView, as wide as the given parent
 * width. A tap in OptionAdapter calls dispatchSelection, which passes the option to the listener
 * set through setOnOptionSelectedListener. Until a listener is set, a no-op listener drops
 * selections. The popup takes focus and receives touches outside its bounds.
 */
package com.taldaro.components.selectbox

import android.content.Context
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldaro.components.R
import com.taldaro.components.control.selectbox.SpindleSelectBox
import androidx.core.content.ContextCompat

class OptionPopup(
    context: Context,
    options: Array<out String>,
    parentWidth: Int
) : PopupWindow(context) {

    init {
        contentView = createRecyclerView(context, options)
        width = parentWidth
        height = calculateHeight(context, options)
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.select_box_popup_background))
        isOutsideTouchable = true
        isFocusable = true
    }

    private fun calculateHeight(context: Context, options: Array<out String>): Int {
        // An empty list gets a height of 0, and the minimum height does not apply.
        if (options.isEmpty()) return 0

        val paddingHeight = context.resources.getDimension(R.dimen.select_box_popup_padding)
        val contentHeight = context.resources.getDimension(R.dimen.select_box_option_height) * options.size
        // The float sum is truncated once. With 40px options, 16px padding and a 100px minimum,
        // one option wants 56 and gets 100, while four options want 176 and get 176.
        val wantedHeight = (contentHeight + paddingHeight).toInt()
        val minimumHeight = context.resources.getDimension(R.dimen.select_box_popup_min_height).toInt()

        return if (minimumHeight > wantedHeight) {
            minimumHeight
        } else {
            wantedHeight
        }
    }

    private fun createRecyclerView(context: Context, options: Array<out String>): RecyclerView {
        val recyclerView = RecyclerView(context)

        val adapter = OptionAdapter(context, options).apply {
            // dispatchSelection reads the listener field each time it runs, so a listener set
            // after construction still gets selections.
            setOnOptionSelectedListener(this@OptionPopup::dispatchSelection)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        return recyclerView
    }

    private fun dispatchSelection(option: String) {
        onOptionSelectedListener.onOptionSelected(option)
    }

    private var onOptionSelectedListener: SpindleSelectBox.OnOptionSelectedListener =
        SpindleSelectBox.OnOptionSelectedListener(this::ignoreOption)

    fun setOnOptionSelectedListener(listener: SpindleSelectBox.OnOptionSelectedListener) {
        this.onOptionSelectedListener = listener
    }

    private fun ignoreOption(ignored: String) {
    }

}
