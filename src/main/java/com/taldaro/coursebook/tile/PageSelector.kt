/*
 * Posts a page-change event with the tapped index and the activity's current page, then finishes
 * that activity; the invoke override lets it serve as a tile callback.
 */
package com.taldaro.coursebook.tile

import com.fenvezo.wrapper.EventBusHolder
import app.event.LayerEvents

class PageSelector(private val activity: TileActivity) : (Int) -> Unit {

    fun onPageSelected(pageIndex: Int) {
        EventBusHolder.post(
            LayerEvents.PageChanged(
                pageIndex,
                activity.currentPageIndex
            )
        )

        activity.finish()
    }

    override fun invoke(pageIndex: Int) = onPageSelected(pageIndex)
}
