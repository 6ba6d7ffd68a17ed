/*
 * Follows one book, b0001, from download through opening and deletion, against a backend server
 * started for each test. downloadOnTheShelf signs in, taps the book's row, confirms the dialog and
 * runs each DownloadService start the app requests, until the download store and the shelf both
 * show the book downloaded. The test then opens the book from its assignment's detail screen,
 * which must start StageChooser. Next it rebuilds the shelf and deletes the book through its
 * long-press menu, expecting the store entry and files to be gone and the shelf status to be not
 * downloaded again. startId and the lazily created service stay shared across runStartedServices
 * calls.
 */
package com.fenvalio.bookshelf

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.fenvalio.assignment.AssignmentDetailActivity
import com.fenvalio.assignment.AssignmentsActivity
import com.fenvalio.bookshelf.view.StageChooser
import com.taldaro.orc.R
import org.robolectric.android.controller.ActivityController
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.bookshelf.adapter.BookshelfAdapter
import com.fenvalio.model.books.Book
import com.squareup.picasso.PicassoProvider
import com.taldaro.database.DownloadStore
import com.taldaro.downloader.DownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.Backend
import java.io.File

/** A book on the shelf is downloaded with a tap (the application starts the download service), deleted from its long-press menu and opened from its assignment. */
@RunWith(RobolectricTestRunner::class)
class BookDownloadTest {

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
    fun aBookIsDownloadedFromTheShelfOpenedFromItsAssignmentAndDeleted() {
        val first = downloadOnTheShelf()

        // Its assignment's list opens it (the device's download state is merged into the server's).
        first.get().findViewById<View>(R.id.footer_assignment)!!.performClick()
        // The footer tap's started intent builds the assignments screen.
        val assignments = Robolectric.buildActivity(AssignmentsActivity::class.java, shadowOf(first.get()).nextStartedActivity).setup().get()
        val cards = Backend.findList(assignments.window.decorView)!!
        // A holder at position 0 exists only once the assignment list has arrived and been laid
        // out.
        Backend.await("assignment") { cards.findViewHolderForAdapterPosition(0) != null }
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(AssignmentDetailActivity::class.java, shadowOf(assignments).nextStartedActivity).setup().get()
        val books = Backend.findList(detail.window.decorView)!!
        Backend.await("the assignment's book") { books.findViewHolderForAdapterPosition(0) != null }
        books.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Opening the book starts StageChooser, which the test checks only by class name.
        assertEquals(StageChooser::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)

        // The shelf loaded again: the book keeps its long-press menu, whose "Delete and keep as read" deletes it.
        first.pause().stop().destroy()
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, Intent(app, BookshelfActivity::class.java)).setup()
        val list = Backend.findList(shelf.get().window.decorView)!!
        val adapter = list.adapter as BookshelfAdapter
        // Waits until the new shelf's list shows the book as downloaded, which shows the state
        // carried over.
        Backend.await("reloaded shelf") { adapter.books.any { it.bid == "b0001" && it.status == Book.STATUS_DOWNLOADED } }
        val shown = adapter.books.first { it.bid == "b0001" }
        // baseDir must be set and its folder present, so the deletion below has files to remove.
        assertTrue(File(shown.baseDir!!).exists())
        list.scrollToPosition(adapter.books.indexOf(shown))
        // Idling lets the scroll lay out the row before its holder is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // performLongClick returns true only when a long-click listener handled it, so this also
        // checks that the menu is attached.
        assertTrue(list.findViewHolderForAdapterPosition(adapter.books.indexOf(shown))!!.itemView.performLongClick())
        val menu = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Row 1 of the menu is the delete-and-keep-as-read choice; confirmDialog then accepts its
        // confirmation.
        menu.listView.performItemClick(menu.listView, 1, 1)
        confirmDialog()
        // Both the store entry and the book's folder must be gone.
        Backend.await("book deleted") { DownloadStore.getInstance(app).findUserDownload(shown.bid) == null && !File(shown.baseDir!!).exists() }
        Backend.await("shelf reloaded") { adapter.books.firstOrNull { it.bid == shown.bid }?.status == Book.STATUS_NOT_DOWNLOADED }
        shelf.pause().stop().destroy()
    }

    /** Signs in and downloads b0001 from the shelf with a tap; the shelf stays open. */
    private fun downloadOnTheShelf(): ActivityController<BookshelfActivity> {
        // The shelf is built from the intent the sign-in started.
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity).setup()
        val list = Backend.findList(shelf.get().window.decorView)!!
        Backend.await("books") { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as BookshelfAdapter
        // If b0001 is missing, indexOfFirst gives -1, and no row holder is ever found for it.
        val position = adapter.books.indexOfFirst { it.bid == "b0001" }
        list.scrollToPosition(position)
        Backend.await("book row") { list.findViewHolderForAdapterPosition(position) != null }

        // Tap: the download is prepared, and the download service the program starts runs it.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        confirmDialog()
        // Passes once at least one DownloadService start has been run.
        Backend.await("download service started") { runStartedServices() }
        // Each check also runs any starts queued since the last one, until the store's status for
        // b0001 reaches 4.
        Backend.await("downloaded book") { runStartedServices(); DownloadStore.getInstance(app).findUserDownload("b0001")?.status == 4 }
        Backend.await("shelf shows it downloaded") { adapter.books.first { it.bid == "b0001" }.status == Book.STATUS_DOWNLOADED }
        return shelf
    }

    /** Runs the service the program asked to start, as Android would. */
    private fun runStartedServices(): Boolean {
        // Empties the start queue. Each intent must target DownloadService and goes to the single
        // service instance with the next startId.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            assertEquals(DownloadService::class.java.name, intent.component?.className)
            service.withIntent(intent).startCommand(0, ++startId)
        }
        // True once any start has run in this test, not just in this call.
        return startId > 0
    }

    /**
     * Counts the starts run so far; each one is passed as the next startId, beginning at 1.
     */
    private var startId = 0
    /**
     * Created on first use, so no service exists before the program starts one; every later start
     * reuses it.
     */
    private val service by lazy { Robolectric.buildService(DownloadService::class.java).create() }

    /**
     * Idles so a dialog posted by the last click is shown, then presses the positive button of the
     * latest platform AlertDialog if it is showing. If there is no such dialog, or it is an
     * androidx one, nothing happens.
     */
    private fun confirmDialog() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
    }
}
