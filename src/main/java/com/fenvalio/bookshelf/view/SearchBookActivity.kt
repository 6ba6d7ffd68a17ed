/*
 * Lets the user filter the books already on the bookshelf by keyword, and keeps the result list in
 * step with book, download and stage events. Books are loaded once from the book cache into a
 * single adapter, which every text change refilters and fully redraws. The @Subscribe handlers are
 * called by the Otto bus for matching event types, and all of them forward to that adapter. They
 * therefore need onCreate to have built it first; a handler run earlier would throw on the !!
 * access.
 */
package com.fenvalio.bookshelf.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.BaseActivity
import com.fenvalio.bookshelf.BookDescriptionFormatter
import com.fenvalio.bookshelf.adapter.BookSearchAdapter
import com.fenvalio.model.books.cache.BookCache
import com.fenvalio.rest.response.dao.User
import com.fenvalio.viewer.analyze.PageTrackerHelper
import com.taldaro.orc.R
import com.fenvezo.widget.listener.SimpleTextWatcher
import com.squareup.otto.Subscribe
import app.event.DownloadProgressEvent
import app.event.DownloadStatusEvent
import session.BookEvents.BookDeletedEvent
import session.StageEvents.StageCompleteEvent

class SearchBookActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays null until onCreate builds it, which happens before any listener or handler here can
     * use it.
     */
    private var searchBookAdapter: BookSearchAdapter? = null

    override val screenName: String = "Bookshelf Search"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_book)

        val bookCache = BookCache.get(this)
        val books = BookDescriptionFormatter.BookshelfBookLoader.loadBooks(this, bookCache)

        searchBookAdapter = BookSearchAdapter(this, books, 3)
        findViewById<RecyclerView>(R.id.search_list)!!.also { list ->
            list.addItemDecoration(GridSpacingItemDecoration(list.context, 3))
            list.itemAnimator = DefaultItemAnimator()
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = searchBookAdapter
        }
        findViewById<EditText>(R.id.search_keyword)!!.also { keyword ->
            keyword.setOnEditorActionListener(::isSearchAction)
            // Filtering runs on every edit rather than only on submit, so results update as the
            // user types.
            keyword.addTextChangedListener(object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    filterBooks(s.toString())
                }
            })
        }
        findViewById<View>(R.id.search_back)!!.setOnClickListener(this)
    }

    private fun isSearchAction(
        textView: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Returns true only for the keyboard's search action, consuming it, because the text
        // watcher has already filtered the list; any other action gets the default handling.
        return actionId == EditorInfo.IME_ACTION_SEARCH
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterBooks(keyword: String) {
        searchBookAdapter?.apply {
            filterBooks(keyword = keyword)
            // Every row is redrawn because a new keyword can change the whole visible set.
            notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onBookDeleted(delete: BookDeletedEvent) {
        // The deleted book must carry an id; if bid is null, the !! access throws.
        searchBookAdapter!!.removeBook(delete.book.bid!!)
    }

    @Subscribe
    fun onDownloadProgressUpdated(event: DownloadProgressEvent) {
        // A progress event refreshes the matching row and also updates the adapter's own download
        // state.
        searchBookAdapter!!.notifyBookChanged(event.bid, event)
        searchBookAdapter!!.onDownloadStateChanged(event)
    }

    @Subscribe
    fun onDownloadStatusChanged(event: DownloadStatusEvent) {
        searchBookAdapter!!.exportBooks(event.bid)
        searchBookAdapter!!.notifyBookChanged(event.bid, event)
    }

    @Subscribe
    fun onStageComplete(event: StageCompleteEvent) {
        // Only stages 2 and 3 clear this book's reading log for the current user, but every stage
        // still updates the adapter row below.
        if (event.stage == 2 || event.stage == 3) {
            val userId = User.get(this).id
            PageTrackerHelper.removeReadingLog(this, event.stage, event.bid, userId)
        }
        searchBookAdapter!!.updateBookStage(event.bid, event.stage)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.search_back -> finish()
        }
    }
}
