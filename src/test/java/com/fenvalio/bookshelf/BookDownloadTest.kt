package com.fenvalio.bookshelf

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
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

/** A book on the shelf is downloaded with a tap (the application starts the download service) and deleted from its long-press menu. */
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
    fun aBookIsDownloadedFromTheShelfAndDeleted() {
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity).setup().get()
        val list = Backend.findList(shelf.window.decorView)!!
        Backend.await("books") { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as BookshelfAdapter
        val position = adapter.books.indexOfFirst { it.bid == "b0001" }
        val book = adapter.books[position]
        list.scrollToPosition(position)
        Backend.await("book row") { list.findViewHolderForAdapterPosition(position) != null }

        // Tap: the download is prepared, and the download service the program starts runs it.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        confirmDialog()
        Backend.await("download service started") { runStartedServices() }
        Backend.await("downloaded book") { runStartedServices(); DownloadStore.getInstance(app).findUserDownload(book.bid)?.status == 4 }
        Backend.await("shelf shows it downloaded") { adapter.books.first { it.bid == book.bid }.status == Book.STATUS_DOWNLOADED }
        val shown = adapter.books.first { it.bid == book.bid }
        assertTrue(File(shown.baseDir!!).exists())

        // Long press: delete, confirm.
        list.scrollToPosition(adapter.books.indexOf(shown))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(adapter.books.indexOf(shown))!!.itemView
        assertTrue(row.performLongClick())
        val menu = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // the first option deletes this one book
        menu.listView.performItemClick(menu.listView, 0, 0)
        confirmDialog()
        Backend.await("book deleted") { DownloadStore.getInstance(app).findUserDownload(book.bid) == null && !File(shown.baseDir!!).exists() }
        Backend.await("shelf reloaded") { adapter.books.firstOrNull { it.bid == book.bid }?.status == Book.STATUS_NOT_DOWNLOADED }
    }

    /** Runs the service the program asked to start, as Android would. */
    private fun runStartedServices(): Boolean {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            assertEquals(DownloadService::class.java.name, intent.component?.className)
            service.withIntent(intent).startCommand(0, ++startId)
        }
        return startId > 0
    }

    private var startId = 0
    private val service by lazy { Robolectric.buildService(DownloadService::class.java).create() }

    private fun confirmDialog() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
    }
}
