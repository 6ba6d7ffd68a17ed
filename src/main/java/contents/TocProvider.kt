package contents

import com.taldaro.viewer.util.BookContentCache
import lib.xmlparser.LObject

/**
 * The table of contents of the loaded book, read from its content.xml (BookContentCache): every
 * page element of spindlebook/pageinfo that carries a Title attribute starts an entry at that page's
 * zero-based index (the page's Index less one), the index the renderer and its readers (TocAdapter,
 * TocSelector) use. Empty while no book is loaded.
 */
class TocProvider {

    class TocEntry(val title: String, val pageIndex: Int)

    val tableOfContents: List<TocEntry>
        get() {
            val pages = BookContentCache.getContent()
                ?.getChildObject("spindlebook")
                ?.getChildObject("pageinfo")
                ?.getChildArray("page")
                ?: return emptyList()
            return pages.mapNotNull { toEntry(it) }.sortedBy { it.pageIndex }
        }

    private fun toEntry(page: LObject): TocEntry? {
        val title = page.getValue(TITLE)
        if (title.isNullOrBlank()) return null
        val index = page.getValue("Index")?.toIntOrNull() ?: return null
        return TocEntry(title, index - 1)
    }

    private companion object {
        const val TITLE = "Title"
    }
}
