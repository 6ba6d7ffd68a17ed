package com.taldaro.coursebook.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.LayerEvents
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.SearchLayoutBinding
import com.taldaro.viewer.util.PageRenderer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The reader's search panel (coursebook_popup_search): the first tab searches the notes of the
 * open book and lists the pages, a tap on a result turns to its page; the second tab looks the
 * keyword up on the web. The query and the shown view follow [SearchViewModel].
 */
class SearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: SearchLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.coursebook_popup_search, this, true)

    private val resultAdapter = SearchResultAdapter(::onResultSelected)

    /** Resolved once attached: the owner is found through the parent chain. */
    private val viewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[SearchViewModel::class.java]
    }

    private var collectJobs: List<Job> = emptyList()

    init {
        visibility = View.GONE
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        binding.resultsList.adapter = resultAdapter
        binding.firstRadioButton.isChecked = true
        binding.searchInput.setOnSearchClickedListener { keyword -> search(keyword) }
        binding.filterGroup.setOnCheckedChangeListener { _, _ ->
            val keyword = binding.searchInput.text?.toString().orEmpty()
            if (keyword.isNotBlank()) search(keyword)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = findViewTreeLifecycleOwner()
        binding.lifecycleOwner = owner
        binding.setSearchViewModel(viewModel)
        if (owner != null) {
            collectJobs = listOf(
                owner.lifecycleScope.launch {
                    viewModel.getResults().collect { results ->
                        resultAdapter.updateResults(results, viewModel.getQuery().value.orEmpty())
                        resultAdapter.notifyDataSetChanged()
                    }
                },
                owner.lifecycleScope.launch {
                    viewModel.getWebUrl().collect { url -> if (url != null) binding.webView.loadUrl(url) }
                }
            )
        }
    }

    override fun onDetachedFromWindow() {
        collectJobs.forEach { it.cancel() }
        collectJobs = emptyList()
        super.onDetachedFromWindow()
    }

    /** Runs the keyword through the tab that is checked: book notes or the web. */
    fun search(keyword: String) {
        if (binding.secondRadioButton.isChecked) {
            viewModel.searchWeb(keyword)
        } else {
            viewModel.searchBook(keyword)
        }
    }

    fun isPanelVisible(): Boolean = visibility == View.VISIBLE

    fun show() {
        visibility = View.VISIBLE
        binding.searchInput.requestFocus()
    }

    fun hide() {
        visibility = View.GONE
    }

    /** Turns to the page of the tapped result unless it is already on screen. */
    private fun onResultSelected(page: Int) {
        val renderer = PageRenderer.getInstance(context)
        if (!renderer.isOnCurrentSpread(page)) {
            EventBusHolder.post(LayerEvents.PageChanged(page, renderer.currentPage))
        }
        hide()
    }
}
