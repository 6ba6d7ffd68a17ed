/*
 * Handles a table-of-contents tap. When the entry's page is not on the spread the renderer shows,
 * it posts a page-change event from the current page to that page, and otherwise it does nothing.
 */
package com.taldaro.coursebook.toc

import android.content.Context
import com.taldaro.viewer.util.PageRenderer
import contents.TocProvider
import app.event.LayerEvents
import com.fenvezo.wrapper.EventBusHolder

class TocSelector(private val context: Context) : (TocProvider.TocEntry) -> Unit {

    fun onTocSelected(toc: TocProvider.TocEntry) {
        val tocIndex = toc.pageIndex
        // Read before posting, so the event carries the page being left.
        val currentPage = PageRenderer.getInstance(context).currentPage

        // Only navigate when the selected page is not already on screen.
        if (!PageRenderer.getInstance(context).isOnCurrentSpread(tocIndex)) {
            EventBusHolder.post(
                LayerEvents.PageChanged(
                    tocIndex,
                    currentPage
                )
            )
        }
    }

    override fun invoke(toc: TocProvider.TocEntry) = onTocSelected(toc)
}
