/*
 * A frame that lists the table of contents and appears next to an anchor view. The constructor
 * inflates the list layout into the frame, and init fills it from TocProvider, with each tap
 * handled by TocSelector. showAt makes the frame visible, widens its content and moves it left of
 * the anchor, and hide takes it out of layout with GONE.
 */
package com.taldaro.coursebook.toc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.RecyclerListBinding
import contents.TocProvider
import app.resources3.getDimensionPixels

class TocPopup(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val binding: RecyclerListBinding =
        RecyclerListBinding.inflate(LayoutInflater.from(context), this, true)

    fun hide() {
        visibility = View.GONE
    }

    fun showAt(anchor: View) {
        visibility = View.VISIBLE

        // The width is the sum of three dimensions; the popup sits left of the anchor by the offset.
        val contentView = binding.root
        contentView.layoutParams
            .also {
                // For example, with a width of 200, an offset of 16 and a padding of 8 pixels, the
                // content is 224 wide and x sits at anchor.x minus 16.
                it.width = (
                    context.getDimensionPixels(R.dimen.toc_popup_width) +
                        context.getDimensionPixels(R.dimen.toc_popup_offset) +
                        context.getDimensionPixels(R.dimen.toc_popup_padding)
                    ).toInt()
            }

        x = anchor.x - context.getDimensionPixels(R.dimen.toc_popup_offset)
    }

    init {
        setBackgroundResource(R.drawable.toc_popup_background)

        val recyclerView = binding.recyclerView
        val items = TocProvider().tableOfContents
        val tocResolver = TocSelector(context)
        val adapter = TocAdapter(items, tocResolver)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(TocSpacingDecoration(context))
    }
}
