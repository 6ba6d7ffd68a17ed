package com.taldaro.coursebook.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.event.DrawerEvents
import com.fenvezo.wrapper.EventBusHolder
import com.squareup.otto.Subscribe
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.BottomTopMenuBinding
import com.taldaro.coursebook.note.NotePopup
import com.taldaro.coursebook.pentool.PentoolView
import com.taldaro.coursebook.quiz.QuizView
import com.taldaro.coursebook.search.SearchView
import com.taldaro.coursebook.tile.TileActivity
import com.taldaro.coursebook.toc.TocPopup
import com.taldaro.viewer.util.PageRenderer
import events.TapEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Holds the reader's top and bottom menus (coursebook_menu_container) and opens the panels of
 * coursebook_popup, which sit beside it under the activity's root: one panel at a time, a second
 * tap on a button closes its panel. A single tap on the pages (BookContainer's TapEvents.SingleTap)
 * shows or hides both menus through [MenuViewModel], which keeps the choice across rotation. The
 * container itself takes no touches, so the pages under it still swipe.
 */
class MenuContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: BottomTopMenuBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.coursebook_menu_container, this, true)

    private val viewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[MenuViewModel::class.java]
    }

    private var shownJob: Job? = null

    /** The panel now open, or null. */
    private var openPanel: View? = null

    init {
        binding.topMenu.setOnTopMenuClickListener { item, button -> onTopMenuClick(item, button) }
        binding.bottomMenu.setOnBottomMenuClickListener { item, button -> onBottomMenuClick(item, button) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHolder.register(this)
        binding.lifecycleOwner = findViewTreeLifecycleOwner()
        binding.bottomMenu.setViewModel(viewModel)
        shownJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            viewModel.menuShown.collect { shown ->
                binding.topMenu.setShown(shown)
                binding.bottomMenu.setShown(shown)
                if (!shown) closePanel()
            }
        }
    }

    override fun onDetachedFromWindow() {
        shownJob?.cancel()
        shownJob = null
        EventBusHolder.unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe
    fun onPageTapped(event: TapEvents.SingleTap) {
        viewModel.toggleMenu()
    }

    private fun onTopMenuClick(item: Int, button: View) {
        when (item) {
            TopMenuView.ITEM_CLOSE -> (context as? Activity)?.finish()
            TopMenuView.ITEM_TOC -> togglePanel(findPanel<TocPopup>()) { it.showAt(button) }
            TopMenuView.ITEM_SEARCH -> togglePanel(findPanel<SearchView>()) { it.show() }
        }
        binding.topMenu.setSelectedItem(selectedTopItem())
    }

    private fun onBottomMenuClick(item: Int, button: View) {
        when (item) {
            BottomMenuView.ITEM_TILES -> {
                closePanel()
                context.startActivity(Intent(context, TileActivity::class.java))
            }
            BottomMenuView.ITEM_PEN -> togglePanel(findPanel<PentoolView>()) { it.show() }
            BottomMenuView.ITEM_NOTE -> togglePanel(findPanel<NotePopup>()) { it.showAt(button) }
            BottomMenuView.ITEM_QUIZ -> togglePanel(findPanel<QuizView>()) { it.showAt(button) }
            BottomMenuView.ITEM_PAGES_PER_VIEW -> {
                val pagesPerView = PageRenderer.getInstance(context).togglePagesPerView()
                EventBusHolder.post(DrawerEvents.PagesPerViewChanged(pagesPerView))
            }
            BottomMenuView.ITEM_HELP -> binding.bottomMenu.toggleHelp()
        }
        binding.bottomMenu.setSelectedItem(selectedBottomItem())
    }

    /** Opens [panel] with [show] after closing the open one; closes it when it was the open one. */
    private fun <T : View> togglePanel(panel: T?, show: (T) -> Unit) {
        if (panel == null) return
        val wasOpen = openPanel === panel && panel.visibility == View.VISIBLE
        closePanel()
        if (!wasOpen) {
            show(panel)
            openPanel = panel
        }
    }

    /** Hides the open panel, if any. */
    fun closePanel() {
        when (val panel = openPanel) {
            is TocPopup -> panel.hide()
            is SearchView -> panel.hide()
            is PentoolView -> panel.hide()
            is NotePopup -> panel.hide()
            is QuizView -> panel.hide()
        }
        openPanel = null
        binding.topMenu.setSelectedItem(-1)
        binding.bottomMenu.setSelectedItem(-1)
    }

    private fun selectedTopItem(): Int = when (openPanel) {
        is TocPopup -> TopMenuView.ITEM_TOC
        is SearchView -> TopMenuView.ITEM_SEARCH
        else -> -1
    }

    private fun selectedBottomItem(): Int = when (openPanel) {
        is PentoolView -> BottomMenuView.ITEM_PEN
        is NotePopup -> BottomMenuView.ITEM_NOTE
        is QuizView -> BottomMenuView.ITEM_QUIZ
        else -> -1
    }

    /** The panel of type [T] among the views beside this container (coursebook_popup's children). */
    private inline fun <reified T : View> findPanel(): T? {
        val parent = parent as? ViewGroup ?: return null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is T) return child
        }
        return null
    }
}
