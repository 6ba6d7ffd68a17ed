/*
 * Downloads book b0001 from the local BackendServer, unpacks it with ZipExtractor into the app's
 * files folder, and opens BookActivity with only the id and folder extras. One test checks that
 * pages reached ViewerConfig and the book container's adapter. The other takes the activity
 * through finish, pause, stop and destroy.
 */
package com.taldaro.viewer

import android.content.Intent
import android.os.Looper
import com.taldaro.downloader.ZipExtractor
import com.taldaro.orc.R
import com.taldaro.viewer.main.BookContainer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.net.URL

/** Reading a book: the backend's book is fetched, unpacked, and opened in the viewer. */
@RunWith(RobolectricTestRunner::class)
class BookActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
    }

    @After
    fun tearDown() = server.stop()

    /** Downloads and unpacks b0001, then opens it as the download notice does: its id and folder only, no Book extra. */
    private fun openDownloaded(): ActivityController<BookActivity> {
        val dir = File(context.filesDir, "books/b0001").apply { mkdirs() }
        val zip = File(context.cacheDir, "book.zip")
        // ZipExtractor takes a file path, so the archive is first streamed from the server into
        // the cache folder.
        URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/content/b0001/book.zip").openStream().use { input ->
            zip.outputStream().use { input.copyTo(it) }
        }
        assertTrue(ZipExtractor(context, zip.path, dir.path, ZipExtractor.MODE_ARCHIVE).extract())
        val intent = Intent(context, BookActivity::class.java)
            .putExtra("bid", "b0001").putExtra("book_base_dir", dir.path)
        val reader = Robolectric.buildActivity(BookActivity::class.java, intent).setup()
        // setup runs create, start and resume, and the idle then runs any work the activity posted
        // while opening.
        shadowOf(Looper.getMainLooper()).idle()
        return reader
    }

    @Test
    fun aDownloadedBookOpensWithItsPages() {
        val screen = openDownloaded().get()

        // ViewerConfig is shared state set while the book opens, so a positive page count shows
        // the unpacked book was read.
        assertTrue(ViewerConfig.pageCount > 0)
        val pages = screen.findViewById<BookContainer>(R.id.book_container)!!
        assertTrue(pages.slideAdapter.count > 0)
    }

    @Test
    fun aBookOpenedFromTheDownloadNoticeClosesWhenLeft() {
        val reader = openDownloaded()

        reader.get().finish()
        // finish only marks the activity as finishing. Robolectric does not move it through the
        // later lifecycle steps by itself, so the controller drives pause, stop and destroy.
        reader.pause().stop().destroy()
        assertTrue(reader.get().isDestroyed)
    }
}
