package com.taldaro.coursebook.focus

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.FocusLayoutBinding
import com.taldaro.viewer.PageLayout
import com.taldaro.viewer.focus.CropPagerAdapter
import com.taldaro.viewer.focus.CropRegion
import com.taldaro.viewer.quiz.group.QuizGroupItem
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceUtils

/**
 * The focus (zoomed crop) screen, opened by a page's focus marker through the intent action
 * "spindle.intent.action.Focus" with the extras "group_id", "page" and "rect". The extras reach
 * FocusViewModel through its SavedStateHandle.
 */
@AndroidEntryPoint
class FocusActivity : Hilt_FocusActivity() {

    private lateinit var binding: FocusLayoutBinding

    /**
     * Resolved on first access, after the activity is attached; the first read is in onCreate.
     */
    private val focusViewModelLazy: ViewModelLazy<FocusViewModel> = ViewModelLazy(
        FocusViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private val focusViewModel: FocusViewModel
        get() = focusViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus_mode)
        binding.lifecycleOwner = this
        binding.focusViewModel = focusViewModel
        // The group's areas fill the screen below the button bar; the tapped one shows first.
        val regions = focusViewModel.cropRegions(
            DeviceUtils.getScreenWidth(this),
            DeviceUtils.getScreenHeight(this) - resources.getDimensionPixelSize(R.dimen.crop_top_inset)
        )
        binding.cropSlider.initAdapter(object : CropPagerAdapter(regions) {
            override fun createItemView(container: ViewGroup, region: CropRegion, position: Int) = cropView(region)
        })
        binding.cropSlider.currentItem = focusViewModel.startIndex(regions)
        binding.imageButtonFirst.setOnClickListener { finish() }
    }

    /**
     * A region: its area of the page, and over it the page's quiz markers (QuizGroupLayer) laid
     * out as on the page (reference pixels / PageLayout.scale), scaled and moved onto the area.
     */
    private fun cropView(region: CropRegion): View = FrameLayout(this).apply {
        val area = FrameLayout(context)
        area.addView(ImageView(context).apply { setImageBitmap(focusViewModel.cropImage(region)) },
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        area.addView(QuizGroupLayer(context, null).apply {
            layoutParams = FrameLayout.LayoutParams(
                (PageLayout.referenceWidth / PageLayout.scale).toInt(),
                (PageLayout.referenceHeight / PageLayout.scale).toInt()
            )
            pivotX = 0f
            pivotY = 0f
            scaleX = PageLayout.scale / region.scale
            scaleY = PageLayout.scale / region.scale
            translationX = -region.x / region.scale
            translationY = -region.y / region.scale
            setPageIndex(region.page)
            showGroup(QuizGroupItem.TYPE_MARKER)
        })
        addView(area, FrameLayout.LayoutParams(region.displayWidth, region.displayHeight, Gravity.CENTER))
    }
}
