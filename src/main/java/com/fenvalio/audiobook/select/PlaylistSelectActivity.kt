/*
 * Lets the user pick the books for an album, then returns to PlaylistTracksActivity with that
 * album. PlaylistSelectViewModel owns the book list, the selection and the series and filter
 * titles. The activity only collects those flows into the adapter and the two header buttons, and
 * forwards row taps to the view model. A tap asks canToggleBook before it calls
 * toggleBookSelection. The confirm button passes the view model's current album as a Parcelable
 * extra.
 */
package com.fenvalio.audiobook.select

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.container.ContainerAnimationFactory
import app.filter.FilterFactory
import com.fenvalio.audiobook.track.PlaylistTracksActivity
import com.fenvalio.model.books.Book
import com.taldaro.orc.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Chooses the books of an album (up to the limit, expired books never), then goes back to the
 * album's tracks with the new choice.
 */
@AndroidEntryPoint
class PlaylistSelectActivity : Hilt_PlaylistSelectActivity() {

    override val screenName: String = "playlist_select"

    private val viewModel: PlaylistSelectViewModel by viewModels()
    private val adapter = BookAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist_select)

        val recycler = findViewById<RecyclerView>(R.id.playlist_select_list)!!
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        findViewById<android.view.View>(R.id.playlist_select_confirm)!!.setOnClickListener {
            // CLEAR_TOP with SINGLE_TOP reuses a PlaylistTracksActivity already in the task and
            // removes the screens above it instead of stacking a new instance. finish() then
            // closes this screen as well.
            startActivity(
                Intent(this, PlaylistTracksActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("album", viewModel.album.value as android.os.Parcelable?)
                    .putExtra("force_add_track", false)
                    .putExtra("force_download", true)
            )
            finish()
        }

        // The series button opens the series and level chooser, the filter button the sort and show options.
        val series = findViewById<TextView>(R.id.playlist_select_series)!!
        // A new chooser is built on every tap. The choosers shown here look up the view model
        // through this activity, so they get the same instance this screen collects from.
        series.setOnClickListener { ContainerAnimationFactory.create(this).onAnchorSelected(it) }
        val filter = findViewById<TextView>(R.id.playlist_select_filter)!!
        filter.setOnClickListener { FilterFactory.createFilterView(this).onAnchorSelected(it) }

        // A null result is shown as an empty list.
        lifecycleScope.launch { viewModel.books.collect { adapter.submit(it?.books ?: emptyList()) } }
        lifecycleScope.launch { viewModel.categoryTitle.collect { series.text = it } }
        lifecycleScope.launch { viewModel.filterTitle.collect { filter.text = it } }
    }

    private inner class BookAdapter : RecyclerView.Adapter<BookAdapter.Holder>() {
        private var books: List<Book> = emptyList()

        /**
         * The whole list is replaced and every row rebinds; there is no diffing.
         */
        fun submit(list: List<Book>) {
            books = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = books.size

        /**
         * The platform's multiple-choice row layout has a CheckedTextView as its root, which is
         * why the cast holds.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
            )

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(books[position])

        inner class Holder(private val row: CheckedTextView) : RecyclerView.ViewHolder(row) {
            fun bind(book: Book) {
                row.text = book.title
                row.isChecked = book.isSelected
                // A disabled row gets no click callbacks, so expired books cannot be toggled from
                // the list.
                row.isEnabled = !book.expired
                row.setOnClickListener {
                    // A book without a bid ignores the tap.
                    val bid = book.bid ?: return@setOnClickListener
                    if (viewModel.canToggleBook(bid)) {
                        viewModel.toggleBookSelection(bid)
                        // The checkmark is read back from book.isSelected rather than flipped, so
                        // it shows whatever state the book holds after the toggle.
                        row.isChecked = book.isSelected
                    }
                }
            }
        }
    }
}
