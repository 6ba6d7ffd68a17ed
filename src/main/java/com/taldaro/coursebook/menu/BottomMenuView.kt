package com.taldaro.coursebook.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.MenuBinding2

/**
 * The reader's bottom bar (coursebook_menu_view_bottom): page grid, pen, notes, quiz tools, one or
 * two pages per view and help. Each button reports itself to the listener set by
 * [MenuContainer]; the help card opens in the bar's content frame.
 */
class BottomMenuView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun interface OnBottomMenuClickListener {
        fun onBottomMenuClick(item: Int, button: View)
    }

    private val binding: MenuBinding2 =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.coursebook_menu_view_bottom, this, true)

    private var listener: OnBottomMenuClickListener? = null

    init {
        val buttons = listOf(
            binding.firstButton, binding.secondButton, binding.thirdButton,
            binding.fourthButton, binding.fifthButton, binding.sixthButton
        )
        buttons.forEachIndexed { item, button ->
            button.setOnClickListener { listener?.onBottomMenuClick(item, it) }
        }
        binding.contentFrame.visibility = View.GONE
    }

    fun setOnBottomMenuClickListener(listener: OnBottomMenuClickListener?) {
        this.listener = listener
    }

    fun setViewModel(viewModel: MenuViewModel) {
        binding.setViewModel(viewModel)
    }

    /** Marks the button of the panel now open, none when [item] matches no button. */
    fun setSelectedItem(item: Int) {
        binding.secondButton.isSelected = item == ITEM_PEN
        binding.thirdButton.isSelected = item == ITEM_NOTE
        binding.fourthButton.isSelected = item == ITEM_QUIZ
    }

    /** Opens the help card in the content frame, or closes it when it is open. */
    fun toggleHelp() {
        val frame = binding.contentFrame
        if (frame.visibility == View.VISIBLE) {
            frame.visibility = View.GONE
            frame.removeAllViews()
        } else {
            LayoutInflater.from(context).inflate(R.layout.coursebook_menu_help_modal, frame, true)
            frame.visibility = View.VISIBLE
        }
        binding.sixthButton.isSelected = frame.visibility == View.VISIBLE
    }

    /** Slides the bar down out of sight or back in, once it is laid out and has its height. */
    fun setShown(shown: Boolean) = doOnLayout {
        animate().translationY(if (shown) 0f else height.toFloat())
            .setDuration(MENU_TOGGLE_DURATION)
            .start()
    }

    companion object {
        const val ITEM_TILES = 0
        const val ITEM_PEN = 1
        const val ITEM_NOTE = 2
        const val ITEM_QUIZ = 3
        const val ITEM_PAGES_PER_VIEW = 4
        const val ITEM_HELP = 5
    }
}
