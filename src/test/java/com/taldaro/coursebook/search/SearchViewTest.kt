/*
 * Tests the coursebook's search panel in a Robolectric-run activity, with a local BackendServer
 * for each test. The first test writes a note straight into PageDatabase and opens the panel from
 * the bar's third button. It submits words through the input's search editor action, then checks
 * the result list, the page turn and the hidden panel. It then switches to the second tab, whose
 * search loads a server page into the panel's web view. The second test sends a query that holds
 * an ampersand and reads the served page back.
 */
package com.taldaro.coursebook.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.taldaro.coursebook.CoursebookActivityTest.Companion.findAll
import com.taldaro.coursebook.CoursebookActivityTest.Companion.openCoursebook
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.SearchLayoutBinding
import com.taldaro.database.NoteRecord
import com.taldaro.database.PageDatabase
import com.taldaro.viewer.ViewerConfig
import com.taldaro.viewer.util.PageRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.Backend

/** Search in the book: a word typed in the search panel lists the pages whose notes hold it; a tap turns there; the web tab looks it up on the web. */
@RunWith(RobolectricTestRunner::class)
class SearchViewTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = Backend.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aWordFoundInTheNotesOpensItsPage() {
        val book = openCoursebook(context)
        // A note the reader wrote on the second page earlier.
        PageDatabase.getInstance(context).saveNote(NoteRecord().apply {
            // The note uses the open book's id and page index 1, which is why tapping its result
            // later leaves currentPage at 1.
            bid = ViewerConfig.bookId; page = 1; noteId = 7; noteType = 1; noteText = "The red kite flies high"
        })
        book.findViewById<View>(R.id.bar_third_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = findAll(book.window.decorView, SearchView::class.java).first()
        assertEquals(View.VISIBLE, search.visibility)
        val panel = DataBindingUtil.getBinding<SearchLayoutBinding>(search.getChildAt(0))!!

        // The query is in capitals and the note's text is lowercase, so finding one result shows
        // that matching ignores case.
        panel.searchInput.setText("KITE")
        // Passing IME_ACTION_SEARCH to onEditorAction acts like the keyboard's search key. The
        // results are only there after the looper idles.
        panel.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        val list = panel.resultsList
        assertEquals(1, list.adapter!!.itemCount)
        // Robolectric never measures or lays out this list, and a RecyclerView makes no view
        // holders until it is laid out. This explicit 600 by 800 pass is needed before
        // findViewHolderForAdapterPosition can return row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, PageRenderer.getInstance(book).currentPage)
        // Tapping a result also hides the search panel.
        assertEquals(View.GONE, search.visibility)

        // A word in no note lists nothing.
        book.findViewById<View>(R.id.bar_third_button)!!.performClick()
        // The same binding and list are reused, and their adapter now reports zero rows.
        panel.searchInput.setText("giraffe")
        panel.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter!!.itemCount)

        // The second tab looks the word up on the web: the web view shows in place of the list.
        panel.secondRadioButton.isChecked = true
        panel.searchInput.setText("kite")
        panel.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // The loaded URL is the failure message. The trailing ampersand in the expected prefix
        // means more parameters follow the query.
        assertTrue(shadowOf(panel.webView).lastLoadedUrl, shadowOf(panel.webView).lastLoadedUrl.startsWith("http://127.0.0.1:8089/search/?q=kite&"))
        assertEquals(View.VISIBLE, panel.webView.visibility)
        assertEquals(View.GONE, list.visibility)
        // The replacement answers it with a page made from the query.
        val page = java.net.URL(shadowOf(panel.webView).lastLoadedUrl).readText()
        assertTrue(page, page.contains("Stand-in for the web search") && page.contains("<h1>kite</h1>"))
    }

    @Test
    fun aWebSearchKeepsAWordWithAnAmpersandWhole() {
        val book = openCoursebook(context)
        book.findViewById<View>(R.id.bar_third_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = findAll(book.window.decorView, SearchView::class.java).first()
        val panel = DataBindingUtil.getBinding<SearchLayoutBinding>(search.getChildAt(0))!!
        panel.secondRadioButton.isChecked = true
        panel.searchInput.setText("salt & pepper")
        panel.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        val page = java.net.URL(shadowOf(panel.webView).lastLoadedUrl).readText()
        // The heading must hold both words with the ampersand HTML-escaped between them, so the
        // query reached the server as one value and was not split at the ampersand.
        assertTrue(page, page.contains("<h1>salt &amp; pepper</h1>"))
    }
}
