package com.taldaro.coursebook.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.ThreeButtonBarBinding

/**
 * The reader's top bar (coursebook_menu_view_top): close, table of contents and search. Each
 * button reports itself to the listener set by [MenuContainer].
 */
class TopMenuView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun interface OnTopMenuClickListener {
        fun onTopMenuClick(item: Int, button: View)
    }

    private val binding: ThreeButtonBarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.coursebook_menu_view_top, this, true)

    private var listener: OnTopMenuClickListener? = null

    init {
        binding.firstButton.setOnClickListener { listener?.onTopMenuClick(ITEM_CLOSE, it) }
        binding.secondButton.setOnClickListener { listener?.onTopMenuClick(ITEM_TOC, it) }
        binding.thirdButton.setOnClickListener { listener?.onTopMenuClick(ITEM_SEARCH, it) }
    }

    fun setOnTopMenuClickListener(listener: OnTopMenuClickListener?) {
        this.listener = listener
    }

    /** Marks the button of the panel now open, none when [item] matches no button. */
    fun setSelectedItem(item: Int) {
        binding.secondButton.isSelected = item == ITEM_TOC
        binding.thirdButton.isSelected = item == ITEM_SEARCH
    }

    /** Slides the bar up out of sight or back in, once it is laid out and has its height. */
    fun setShown(shown: Boolean) = doOnLayout {
        animate().translationY(if (shown) 0f else -height.toFloat())
            .setDuration(MENU_TOGGLE_DURATION)
            .start()
    }

    companion object {
        const val ITEM_CLOSE = 0
        const val ITEM_TOC = 1
        const val ITEM_SEARCH = 2
    }
}
