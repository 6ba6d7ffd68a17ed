/*
 * Rows are created blank in onCreateViewHolder and filled per position in onBindViewHolder. The
 * click handler reads onOptionSelected when tapped, not when bound, so a listener set after the
 * list is shown still receives taps.
 */
package com.taldaro.components.selectbox

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldaro.components.R
import com.taldaro.components.SpindleText

/**
 * One row per option, each a text of the select box's option height; tapping a row reports its
 * option.
 */
class OptionAdapter(
    private val context: Context,
    private val options: Array<out String>
) : RecyclerView.Adapter<OptionAdapter.OptionHolder>() {

    class OptionHolder(val textView: SpindleText) : RecyclerView.ViewHolder(textView)

    /**
     * A no-op until a listener is set, so taps before then do nothing.
     */
    private var onOptionSelected: (String) -> Unit = {}

    fun setOnOptionSelectedListener(listener: (String) -> Unit) {
        onOptionSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val textView = SpindleText(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.select_box_option_height)
            )
            gravity = Gravity.CENTER_VERTICAL
        }
        return OptionHolder(textView)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.textView.text = option
        // Set again on every bind because recycled holders move between positions; each handler
        // captures only its own option string.
        holder.textView.setOnClickListener { onOptionSelected(option) }
    }

    override fun getItemCount(): Int = options.size
}
