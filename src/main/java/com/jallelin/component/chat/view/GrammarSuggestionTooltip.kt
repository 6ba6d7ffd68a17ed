/*
 * Shows a chat message's grammar suggestion as either a compact label or an expanded box holding
 * the suggestion and its reason, and toggles between the two on tap. bind fills both texts from
 * the optional result and sets visibility from the message. It wires each view's click to call
 * markSuggestionSeen and switch to the other view, then picks the starting view from
 * isSuggestionOpen. setTooltipWidth sizes only the box, separately from bind.
 */
package com.jallelin.component.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import chat.ChatTextMessage
import com.fenvezo.widget.SizeAnimUtils
import com.jallelin.component.R
import com.jallelin.model.GrammarCheckResult
import app.resources3.getDimensionPixels

class GrammarSuggestionTooltip(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * Each view is looked up on first use, so the layout's children must already exist by then, or
     * requireViewById throws.
     */
    private val suggestionLabel by lazy { requireViewById<View>(R.id.suggestion_label) }
    private val suggestionBox by lazy { requireViewById<View>(R.id.suggestion_box) }
    private val suggestionText by lazy { requireViewById<TextView>(R.id.suggestion_text) }
    private val suggestionReason by lazy { requireViewById<TextView>(R.id.suggestion_reason) }

    private fun showLabel() {
        suggestionBox.visibility = View.GONE
        suggestionLabel.visibility = View.VISIBLE
    }

    private fun showBox() {
        suggestionLabel.visibility = View.GONE
        suggestionBox.visibility = View.VISIBLE
    }

    fun bind(message: ChatTextMessage, grammarCheckResult: GrammarCheckResult?) {
        visibility = if (message.isVisible) View.VISIBLE else View.GONE
        // A null result or a null field gives empty text, so text from an earlier bind is cleared
        // rather than left behind.
        val suggestion = grammarCheckResult?.suggestion ?: ""
        suggestionText.text = suggestion
        val reason = grammarCheckResult?.reason ?: ""
        suggestionReason.text = reason

        // The listeners are set again on each bind, so clicks act on the latest message.
        suggestionLabel.setOnClickListener {
            message.markSuggestionSeen()
            showBox()
        }

        suggestionBox.setOnClickListener {
            message.markSuggestionSeen()
            showLabel()
        }

        when (message.isSuggestionOpen) {
            true -> showBox()
            false -> showLabel()
        }
    }

    fun setTooltipWidth(chatMessageBoxWidth: Int) {
        // The box is never narrower than the minimum tooltip width.
        val minWidth = context.getDimensionPixels(R.dimen.grammar_tooltip_min_width).toInt()
        // For example, a message box 120px wide with a 200px minimum gives a 200px box.
        SizeAnimUtils.setWidth(suggestionBox, chatMessageBoxWidth.coerceAtLeast(minWidth))
    }
}
