/*
 * Opens the shelf after signing in, waits for its books, then opens search from the header and
 * filters by keyword. The result list starts with as many rows as the shelf. It narrows to one row
 * for "little red" and to none for a keyword with no match. After a stage-complete event is posted
 * and the keyword is cleared, it returns to the full count.
 */
package com.fenvalio.bookshelf.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.bookshelf.BookshelfActivity
import com.fenvalio.bookshelf.adapter.BookSearchAdapter
import com.fenvezo.wrapper.EventBusHolder
import com.squareup.picasso.PicassoProvider
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import session.StageEvents
import testing.Backend

/** The shelf header's search finds the user's books by title; a keyword nothing matches leaves the list empty. */
@RunWith(RobolectricTestRunner::class)
class SearchBookActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun searchingTheShelfFindsTheBook() {
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity).setup().get()
        val shelfList = Backend.findList(shelf.window.decorView)!!
        Backend.await("books") { (shelfList.adapter?.itemCount ?: 0) > 0 }
        // Taken after the await, so this is the count of the loaded shelf and not of an adapter
        // still empty.
        val onShelf = shelfList.adapter!!.itemCount
        shelf.findViewById<View>(R.id.header_search)!!.performClick()

        val search = Robolectric.buildActivity(SearchBookActivity::class.java, shadowOf(shelf).nextStartedActivity).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.search_list)!!
        assertEquals(onShelf, results.adapter!!.itemCount)
        val keyword = search.findViewById<EditText>(R.id.search_keyword)!!
        // The first result's id is kept before any filtering, so the event below names a book that
        // the later keyword hides.
        val bid = (results.adapter as BookSearchAdapter).getBook(0).bid
        // Each setText is followed at once by a count check, so the filter is expected to apply
        // without the looper being run.
        keyword.setText("little red")
        assertEquals(1, results.adapter!!.itemCount)
        keyword.setText("no such book")
        assertEquals(0, results.adapter!!.itemCount)
        // A stage finished for a book the keyword leaves out changes no row.
        EventBusHolder.post(StageEvents.StageCompleteEvent(bid, 1))
        keyword.setText("")
        assertEquals(onShelf, results.adapter!!.itemCount)
    }
}
