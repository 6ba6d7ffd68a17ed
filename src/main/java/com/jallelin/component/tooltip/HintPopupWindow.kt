/*
 * Builds a popup of question and answer hint rows on a transparent background. The constructor
 * appends one inflated row per hint to the root of a base layout. It then sizes the window through
 * TooltipSizeCalculator and makes the action button dismiss it. showAt drops the popup below an
 * anchor view, and dismiss runs the onDismissed callback after the window closes.
 */
package com.jallelin.component.tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.jallelin.component.R
import com.jallelin.component.databinding.ImageTextBinding
import com.jallelin.component.databinding.TwoTextBinding
import com.jallelin.model.Hint
import app.resources3.dpToPx

class HintPopupWindow(
    context: Context,
    hints: List<Hint>,
    private val onDismissed: () -> Unit = {}
) : PopupWindow() {
    
    private val binding = ImageTextBinding.inflate(LayoutInflater.from(context))
    
    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(context)
        addHintViews(context, inflater, hints)
        // The rows are added before this line, so the height measured from the root includes them.
        width = TooltipSizeCalculator.widthFor(context)
        height = TooltipSizeCalculator.heightFor(binding.root, width)
        
        binding.actionButton.setOnClickListener { dismiss() }
        contentView = binding.root
    }
    
    private fun addHintViews(
        context: Context,
        inflater: LayoutInflater,
        hints: List<Hint>
    ) {
        // With an empty list, no rows are added and only the base layout is shown.
        hints.forEachIndexed { index, hint ->
            val hintView = TwoTextBinding.inflate(
                inflater,
                binding.root as ViewGroup,
                true
            )
            // The question goes into secondText and the answer into firstText.
            hintView.apply {
                secondText.text = hint.question
                firstText.text = hint.answer
            }
            
            // Only the first row gets the extra 24dp top margin.
            if (index == 0) {
                val params = hintView.root.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = context.dpToPx(24)
            }
        }
    }
    
    fun showAt(anchor: View, gravity: Int) {
        // The popup is shifted 16dp to the left of the anchor, and its vertical offset comes from
        // a dimension resource.
        showAsDropDown(
            anchor,
            -anchor.context.dpToPx(16),
            anchor.resources.getDimensionPixelSize(R.dimen.hint_popup_offset_y),
            gravity
        )
    }
    
    override fun dismiss() {
        super.dismiss()
        // The callback runs after the window has closed, for every call to dismiss, including the
        // one from the action button.
        onDismissed()
    }
}
