package com.taldaro.coursebook.focus

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.taldaro.viewer.ViewerConfig
import com.taldaro.viewer.focus.CropRegion
import com.taldaro.viewer.util.BookContentCache
import com.taldaro.viewer.util.PageRenderer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The focus (crop) screen's view model, bound into its layout (FocusLayoutBinding) and built by
 * FocusViewModelFactory: the extras FocusItem sends ("page", 1-based; "rect", "x,y,width,height"
 * in the page image's (reference) pixels; "group_id") and the crop regions of that focus group.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class FocusViewModel @javax.inject.Inject constructor(
    @ApplicationContext private val context: Context,
    private val handle: SavedStateHandle
) : ViewModel() {

    val page: Int = handle.get<Int>("page") ?: 1
    val rect: String = handle.get<String>("rect") ?: ""
    val groupId: Int = handle.get<Int>("group_id") ?: 0

    /**
     * The focus areas of this group, page by page, each fitted into width x height. An area
     * without a numeric Group is in group 0, as FocusItem reads it.
     */
    fun cropRegions(width: Int, height: Int): List<CropRegion> =
        (1..ViewerConfig.pageCount()).flatMap { number ->
            BookContentCache.getFocusAreas(number).orEmpty()
                .filter { (it.getValue("Group")?.toIntOrNull() ?: 0) == groupId }
                .map { region(number, it.getValue("Rect"), width, height) }
        }

    /** The place of the area that was tapped among the regions (the first when it is not there). */
    fun startIndex(regions: List<CropRegion>): Int {
        val tapped = region(page, rect, 1, 1)
        return maxOf(0, regions.indexOfFirst { it.page == tapped.page && it.x == tapped.x && it.y == tapped.y })
    }

    /** The region's area of its page, as the renderer crops it. */
    fun cropImage(region: CropRegion): Bitmap =
        PageRenderer.getInstance(context).cropPage(region.page, region.x, region.y, region.width, region.height)

    private fun region(page: Int, rect: String, width: Int, height: Int) = CropRegion(page - 1).apply {
        val (l, t, w, h) = rect.split(",").map { it.trim().toFloat().toInt() }
        x = maxOf(0, l)
        y = maxOf(0, t)
        this.width = w
        this.height = h
        scale = maxOf(w.toFloat() / width, h.toFloat() / height)
        displayWidth = (w / scale).toInt()
        displayHeight = (h / scale).toInt()
    }
}
