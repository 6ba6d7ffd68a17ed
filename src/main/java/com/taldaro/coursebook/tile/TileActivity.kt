/*
 * Shows the book's pages as a grid of tiles, scrolled to the page the renderer reports as current,
 * with four columns in portrait and six in landscape. A tile tap goes through PageSelector, which
 * posts a page change and closes this screen, while the action button only closes it.
 */
package com.taldaro.coursebook.tile

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.ListLayoutBinding
import com.taldaro.viewer.util.PageRenderer
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceUtils

@AndroidEntryPoint
class TileActivity : Hilt_TileActivity() {

    /**
     * Lazy, so setContentView runs on first access, which happens in onCreate when the action
     * button listener is set.
     */
    private val binding: ListLayoutBinding by lazy {
        DataBindingUtil.setContentView<ListLayoutBinding>(this, R.layout.activity_tile_view)
    }
    /**
     * The adapter gets the current page once, when it is first built in onCreate.
     */
    private val tileAdapter by lazy { TileAdapter(currentPageIndex, PageSelector(this@TileActivity)) }

    internal val currentPageIndex: Int
        get() = PageRenderer.getInstance(this).currentPage

    // More columns fit in landscape than in portrait.
    private fun columnCountFor(orientation: Int): Int {
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

        return if (isLandscape) 6 else 4
    }

    /**
     * Relies on onCreate having installed a GridLayoutManager, and only the span count changes on
     * rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        (binding.recyclerView.layoutManager as GridLayoutManager)
            .setSpanCount(columnCountFor(newConfig.orientation))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.actionButton.setOnClickListener {
            finishOnClick(it)
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context,
            columnCountFor(DeviceUtils.getOrientation(this))
        )
        recyclerView.adapter = tileAdapter
        recyclerView.addItemDecoration(TileItemDecoration(this))
        recyclerView.setHasFixedSize(true)
        recyclerView.scrollToPosition(currentPageIndex)
    }

    private fun finishOnClick(view: View) = finish()
}
