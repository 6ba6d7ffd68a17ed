/*
 * Builds a scrollable list of books grouped into rows by target group and target row, and keeps
 * those rows in step with events. On creation, the view model's books are filtered and bucketed
 * into rows, then the rows are sorted. The same pass records where the selected book sits, which
 * becomes the initial scroll position. The subscriber methods pass deletion, download status,
 * download progress and stage completion on to the adapter, so the adapter must already be built
 * in onCreate.
 */
package com.fenvalio.charts

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.model.books.Book
import com.fenvalio.view.AppBar
import com.taldaro.orc.R
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import app.event.DownloadProgressEvent
import app.event.DownloadStatusEvent
import app.valtalin.ValtaLinRow
import session.BookEvents.BookDeletedEvent
import session.StageEvents.StageCompleteEvent
import java.util.Collections

@AndroidEntryPoint
class ChartActivity : Hilt_ChartActivity() {
    private val viewModel: ChartViewModel by viewModels()

    private lateinit var chartAdapter: ChartAdapter
    private var scrollPosition: Int = 0

    override val screenName: String get() {
        return "ValtaLin"
    }

    private fun collectChartGroups(): List<ValtaLinRow> {
        val chartGroups = mutableListOf<ValtaLinRow>()
        val books = viewModel.books
        // Only books with a nonzero target group, a target row other than -1 and an unexpired time
        // are kept; every other book is left out of the chart.
        books.filter {
            it.level.targetGroup != 0 &&
            it.level.targetRow != -1 &&
            it.expireTime >= System.currentTimeMillis()
        }.forEach { book ->
            val targetGroup = book.level.targetGroup
            val targetRow = book.level.targetRow
            // A linear search reuses an existing row for the same group and row pair, so books
            // sharing a pair end up in one row; a new row is made only when none matches.
            chartGroups.firstOrNull { it.matchesId(targetGroup, targetRow) }?.apply {
                addBook(book)
            } ?: run {
                chartGroups.add(ValtaLinRow(this, targetGroup, targetRow).apply {
                    addBook(book)
                })
            }
        }

        return chartGroups
    }

    private fun sortGroupsAndLocate(chartGroups: List<ValtaLinRow>): List<ValtaLinRow> {
        // Sorts the passed list in place by row id, then orders each row's books by difficulty and
        // then by title.
        Collections.sort(chartGroups) { firstRow, secondRow -> compareValues(firstRow.id, secondRow.id) }
        for (row in chartGroups) {
            row.books.sortWith(compareBy(DifficultyKey, TitleKey))
            row.books.indexOfFirst { it.bid == viewModel.selectedBookId }
                .takeIf { it >= 0 }?.also {
                    // For example, if the selected book is in the row at index 2, the position is
                    // 5; if no row holds it, the position stays 0, and if several do, the last
                    // match wins.
                    scrollPosition = (chartGroups.indexOf(row) * 2) + 1
                }
        }
        return chartGroups
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.step_in, R.anim.slide_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charts)

        findViewById<AppBar>(R.id.reading_chart_app_bar)!!.setOnCloseListener { finish() }

        val chartGroups = sortGroupsAndLocate(collectChartGroups())

        chartAdapter = ChartAdapter(this, chartGroups)

        findViewById<RecyclerView>(R.id.reading_charts)!!.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = chartAdapter
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                scrollPosition,
                180
            )
        }
    }

    @Subscribe
    fun onBookDeleted(event: BookDeletedEvent) {
        // A book with a null bid is looked up with an empty string.
        val bid = event.book.bid ?: ""
        chartAdapter.updateStatus(bid, Book.STATUS_NOT_DOWNLOADED)
    }

    @Subscribe
    fun onDownloadStatusChanged(event: DownloadStatusEvent) {
        // Clears the old status before the new one is applied.
        chartAdapter.resetStatus(event.bid)
        chartAdapter.updateStatus(event.bid, event.status)
    }

    @Subscribe
    fun onDownloadProgressUpdated(event: DownloadProgressEvent) {
        chartAdapter.updateProgress(event)
    }

    @Subscribe
    fun onStageComplete(event: StageCompleteEvent) {
        chartAdapter.updateStage(event)
    }
}
