package com.fenvalio.charts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.DownloadProgressEvent
import app.event.DownloadStatusEvent
import app.valtalin.ValtaLinRow
import com.fenvezo.widget.inflate
import com.taldaro.orc.R
import session.StageEvents.StageCompleteEvent

/**
 * The reading chart: each row takes two list items, its level title (position 2 * index) and its
 * book cells (position 2 * index + 1). Every item is its own view type, so a row's cells are made
 * once and later changes reach them as payloads.
 */
class ChartAdapter(
    private val context: Context,
    private val rows: List<ValtaLinRow>
) : RecyclerView.Adapter<ChartAdapter.ItemHolder>() {

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = rows.size * 2

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val row = rows[viewType / 2]
        return if (viewType % 2 == 0) {
            val view = parent.inflate(R.layout.reading_chart_item_title)
            view.findViewById<TextView>(R.id.reading_chart_row_title)!!.text =
                row.getBook(0)?.level?.title ?: ""
            ItemHolder(view)
        } else {
            val view = parent.inflate(R.layout.reading_chart_item_row)
            row.populateCells(
                context,
                view.findViewById<LinearLayout>(R.id.reading_chart_row_cells)!!,
                view.findViewById<LinearLayout>(R.id.reading_chart_row_more_cells)!!
            )
            ItemHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {}

    override fun onBindViewHolder(holder: ItemHolder, position: Int, payloads: MutableList<Any>) {
        if (position % 2 == 1) {
            payloads.forEach { rows[position / 2].notifyHolders(it) }
        }
    }

    /** Sends [payload] to every row that holds the book [bid]. */
    private fun notifyRows(bid: String, payload: Any) {
        rows.forEachIndexed { index, row ->
            if (row.containsBid(bid)) {
                notifyItemChanged(index * 2 + 1, payload)
            }
        }
    }

    fun updateStatus(bid: String, status: Int) {
        notifyRows(bid, DownloadStatusEvent(bid, status))
    }

    /** Clears the download progress shown for [bid]. */
    fun resetStatus(bid: String) {
        notifyRows(bid, DownloadProgressEvent(bid, 0, 0))
    }

    fun updateProgress(event: DownloadProgressEvent) {
        notifyRows(event.bid, event)
    }

    fun updateStage(event: StageCompleteEvent) {
        notifyRows(event.bid, event)
    }
}
