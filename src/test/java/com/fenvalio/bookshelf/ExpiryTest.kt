/*
 * Checks both sides of an expired loan. On the shelf, the expired book's row is scrolled into view
 * and tapped; it shows only the expiry toast and starts nothing. The same book is then given a
 * study record and local pages and opened directly through the coursebook chooser, where the
 * server refuses the start. The test requires that this sends the chooser to the sign-in screen,
 * clears the stored access key and finishes the shelf opened at the start.
 */
package com.fenvalio.bookshelf

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.AppNavigator
import com.fenvalio.bookshelf.adapter.BookshelfAdapter
import com.fenvalio.bookshelf.view.model.MDLStageChooseActivity
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.mdl.Activity as MdlActivity
import com.fenvalio.rest.response.mdl.StudyRecord
import com.squareup.picasso.PicassoProvider
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import session.UserSession
import testing.Backend
import java.io.File

/** An expired loan: the shelf shows it expired and does not open it; the server's 722 for it ends the session. */
@RunWith(RobolectricTestRunner::class)
class ExpiryTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anExpiredBookIsNotOpenedAndItsRefusalSignsOut() {
        // Signing in starts the shelf, and the shelf is built from that intent. It is kept so the
        // test can check at the end that it finished.
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity).setup().get()
        val list = Backend.findList(shelf.window.decorView)!!
        Backend.await("books") { (list.adapter?.itemCount ?: 0) > 0 }
        val books = (list.adapter as BookshelfAdapter).books
        val position = books.indexOfFirst { it.bid == "b-expired" }
        assertTrue(books[position].isExpired)
        // A RecyclerView creates holders only for rows in view, so the row is scrolled to and
        // awaited before it is tapped.
        list.scrollToPosition(position)
        Backend.await("expired row") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertEquals(app.getString(R.string.library_text_expire), ShadowToast.getTextOfLatestToast())
        // Null here means the tap started no activity at all.
        assertNull(shadowOf(shelf).nextStartedActivity)

        // Opened anyway (a coursebook's chooser kept from before the loan ended): the server refuses with 722.
        val book = books[position].apply {
            // The study record and the empty list let the chooser be built for this book. Its
            // folder under filesDir gets pages written into it before the book is opened.
            activity = MdlActivity(bid, StudyRecord(com.fenvalio.model.books.Stage()), emptyList())
            baseDir = File(app.filesDir, "books/$bid").path
            Backend.pagesIn(baseDir)
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator.openCourseBook(caller, book, false, null)
        val chooser = Robolectric.buildActivity(MDLStageChooseActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        chooser.findViewById<View>(R.id.start)!!.performClick()
        Backend.await("sign-in screen") { chooser.isFinishing }
        assertEquals("com.fenvalio.auth.LoginActivity", shadowOf(chooser).nextStartedActivity.component?.className)
        // The session ended with it: its key is gone and the shelf closed.
        assertNull(UserSession.getString(app, "access_key"))
        assertTrue(shelf.isFinishing)
    }
}
