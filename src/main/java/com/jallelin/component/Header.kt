package com.jallelin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.jallelin.component.databinding.ButtonTextBaseBinding

/**
 * Top bar of the AI activity screens and dialogs: a title and a close button (laura_header).
 * The AttributeSet constructor lets this view be inflated from XML layouts.
 */
class Header(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * laura_header is a merge layout, so its views are attached to this header at construction.
     */
    private val binding: ButtonTextBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.laura_header, this, true)

    /**
     * Runs [listener] when the close button is tapped; a later call replaces the earlier listener.
     */
    fun setOnCloseListener(listener: () -> Unit) {
        binding.button.setOnClickListener { listener() }
    }
}
