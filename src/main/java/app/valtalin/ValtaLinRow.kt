/*
 * Holds the books of one chart row and turns them into cell views. The first few cells go into a
 * main container, and any extra cells go into a second container that is shown only when needed.
 * Thumbnail dimensions are computed once from the screen width at construction. Each cell holder
 * is kept so later payloads can be routed to it. populateCells uses the books list as it stands
 * when called.
 */
package app.valtalin

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.bookmenu.BaseBookAction
import app.bookmenu.BookDialogAction
import device.DeviceUtils
import com.fenvezo.widget.inflate
import com.fenvalio.charts.ChartCellHolder
import com.fenvalio.model.books.Book
import com.taldaro.orc.R

/**
 * Spacing between groups in the row id: group 2, row 3 gives 203.
 */
private const val GROUP_WEIGHT    = 100

class ValtaLinRow(context: Context, targetGroup: Int, targetRow: Int) {
  /**
   * Row identifier. Calculated as:
   * [targetGroup] * [GROUP_WEIGHT], added by [targetRow].
   */
  val id = (targetGroup * GROUP_WEIGHT) + targetRow

  val books = mutableListOf<Book>()

  /** Filled in [populateCells]. */
  private val holders = mutableListOf<ChartCellHolder>()

  private var thumbnailSize: ChartSizing
  class ChartSizing(context: Context) {
    var thumbnailHeight: Int
    var thumbnailWidth : Int
    var shouldResize   : Boolean

    private var displayWidth = -1

    init {
      val cellGap       = context.resources.getDimension(R.dimen.reading_chart_cell_gap).toInt()
      val thumbnailPaddingSide = context.resources.getDimension(R.dimen.reading_chart_thumbnail_padding_side).toInt()
      val marginSide    = context.resources.getDimension(R.dimen.reading_chart_margin_side).toInt()
      val outlineWidth  = context.resources.getDimension(R.dimen.reading_chart_outline).toInt()
      displayWidth      = DeviceUtils.getScreenWidth(context)
      // Example: width 1080 with gap 8, padding 4, margin 16 and outline 2 gives 1080 - 48 - 40 -
      // 32 - 4 = 956. The outline term reduces to twice the outline in integer math.
      thumbnailWidth    = displayWidth - (cellGap * 6) - (thumbnailPaddingSide * 10) - (marginSide * 2) - ((outlineWidth * 10) / 5)
      // 4:3 height by integer division, so a width of 956 gives a height of 1274.
      thumbnailHeight   = (thumbnailWidth * 4) / 3
      // True when the resource thumbnail width is wider than the computed space. Only then do
      // holders receive the computed size.
      shouldResize      = context.resources.getDimension(R.dimen.reading_chart_thumbnail_width) > thumbnailWidth
    }
  }

  /*
   * ███████████
   *   METHODS
   * ███████████ */

  fun addBook(book: Book) {
    books.add(book)
  }

  /** Populates the UI, choosing the initial cell count from [DeviceUtils.getScreenInches]. */
  fun populateCells(context: Context, parent: ViewGroup, parentAdd: ViewGroup) {
    // - Screen size
    val screenInches = DeviceUtils.getScreenInches()
    // Screens under 8 inches show 3 cells up front; larger screens show 5.
    val initialCellCount = if (screenInches < 8f) 3 else 5

    // - ChartCellHolders
    val initialCells = if (initialCellCount >= books.size) books.size else initialCellCount
    // init cells
    repeat(initialCells) { i ->
      val item = parent.inflate(R.layout.reading_chart_item_row_cell)
      holders += ChartCellHolder(context, item).apply {
        bindBook(books[i])
          setBookAction(BaseBookAction("From-ValtaLin"))
          setBookDialogAction(BookDialogAction("From-ValtaLin"))
        if (thumbnailSize.shouldResize) {
          setChartSizing(thumbnailSize)
        }

      }
      parent.addView(item)
    }

    // - Add more cells
    val oversized = books.size > initialCells
    parentAdd.visibility = if (oversized) View.VISIBLE else View.GONE

    if (oversized) {
      // Continuing the example, the remaining 4 books start at index 3 and are added to parentAdd.
      repeat(books.size - initialCells) { i ->
        val item = parent.inflate(R.layout.reading_chart_item_row_cell)
        holders += ChartCellHolder(context, item).apply {
          bindBook(books[initialCells + i])
          setBookAction(BaseBookAction("From-ValtaLin"))
          setBookDialogAction(BookDialogAction("From-ValtaLin"))
          if (thumbnailSize.shouldResize) {
            setChartSizing(thumbnailSize)
          }
        }
        parentAdd.addView(item)
      }
    }
  }

  /**
   * Passes [payload] to this row's [holders], stopping at the first holder that handles it.
   */
  fun notifyHolders(payload: Any?) {
    for (holder in holders) {
      val handled = holder.handlePayload(payload)
      if (handled) {
        break
      }
    }
  }

  fun removeBook(book: Book) {
    books.remove(book)
  }

  fun getBook(idx: Int): Book? {
    return if (books.size > idx) books[idx] else null
  }

  fun containsBid(bid: String): Boolean {
    return books.any { it.bid == bid }
  }

  fun matchesId(targetGroup: Int, targetRow: Int): Boolean {
    return id == (targetGroup * GROUP_WEIGHT) + targetRow
  }

  companion object {
    const val CHART_EXCLUDED_BY_TARGET_GROUP = 0
    const val CHART_EXCLUDED_BY_TARGET_ROW = -1
  }

  init {
    // Runs after the other property initializers and before any method call, so populateCells can
    // read thumbnailSize.
    thumbnailSize = ChartSizing(context)
  }
}
