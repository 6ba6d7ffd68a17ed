package com.taldaro.viewer

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui2.openThumbnails
import com.fenvalio.model.books.Book
import com.fenvalio.util.BookLauncher
import com.taldaro.downloader.ZipExtractor
import com.taldaro.orc.R
import com.taldaro.viewer.thumbnail.ThumbnailActivity
import com.taldaro.viewer.word.WordSearcher
import testing.Backend
import lib.xmlparser.LObject
import com.taldaro.viewer.video.SubtitleUtil
import com.taldaro.viewer.video.VideoActivity
import org.junit.Assert.assertNull
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.time.Duration
import java.net.URL

/** The viewer's jobs on the backend's book, opened as the bookshelf opens it (BookLauncher). */
@RunWith(RobolectricTestRunner::class)
class ViewerJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /** The backend's book b0001, downloaded and unpacked as the downloader does. */
    private fun downloadedBook(): Book {
        val dir = File(context.filesDir, "books/b0001").apply { mkdirs() }
        val zip = File(context.cacheDir, "book.zip")
        URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/content/b0001/book.zip").openStream().use { input ->
            zip.outputStream().use { input.copyTo(it) }
        }
        assertTrue(ZipExtractor(context, zip.path, dir.path, ZipExtractor.MODE_ARCHIVE).extract())
        return Book().apply { bid = "b0001"; title = "Kite"; status = 4; baseDir = dir.path }
    }

    /** Opens the book with the intent BookLauncher starts. */
    private fun open(book: Book): ActivityController<BookActivity> {
        BookLauncher.launch(context, book, blind = false, fromAssignment = false)
        // A book still open is asked to close first, and the book is launched 32 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val intent = shadowOf(context).nextStartedActivity
        val reader = Robolectric.buildActivity(BookActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return reader
    }

    /** Backend.await, with the test clock running, for answers followed by delayed steps. */
    private fun awaitWithClock(what: String, done: () -> Boolean) =
        Backend.await(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun pager(screen: BookActivity) = screen.findViewById<ViewPager>(R.id.slide_pager)!!

    @Test
    fun pagesTurnAndTheBookReopensAtTheLastPageRead() {
        val book = downloadedBook()
        val reader = open(book)
        val screen = reader.get()
        assertEquals(2, pager(screen).adapter!!.count)
        pager(screen).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.currentPage)
        screen.finish()
        reader.pause().stop().destroy()

        val again = open(book).get()
        assertEquals(1, again.currentPage)
        assertEquals(1, pager(again).currentItem)
    }

    @Test
    fun theThumbnailGridShowsAllPagesAndAPickedPageOpens() {
        val screen = open(downloadedBook()).get()
        openThumbnails(screen)
        val grid = Robolectric.buildActivity(ThumbnailActivity::class.java, shadowOf(screen).nextStartedActivity)
            .setup().get()
        val list = grid.findViewById<RecyclerView>(R.id.thumbnail_list)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1 + 2, list.adapter!!.itemCount) // the tabs, then both pages
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(grid.isFinishing)
        assertEquals(1, pager(screen).currentItem)
    }

    @Test
    fun aWordSearchedFromTheMenuOpensItsDictionaryEntry() {
        val screen = open(downloadedBook()).get()
        // The button lets one click through per 600 ms of uptime, and the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screen.findViewById<View>(R.id.menu_minimized)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val root = screen.findViewById<ViewGroup>(R.id.viewer_root)!!
        val searcher = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<WordSearcher>().single()
        searcher.findViewById<EditText>(R.id.word_search_input)!!.setText("Kite")
        searcher.findViewById<View>(R.id.word_search_submit)!!.performClick()
        // The entry opens 64 ms after the dictionary's answer arrives.
        awaitWithClock("dictionary entry") { shadowOf(context).peekNextStartedActivity() != null }
        val next = shadowOf(context).nextStartedActivity
        assertEquals("com.fenvalio.words.WordDetailActivity", next.component?.className)
        assertEquals("Kite", next.getStringExtra("word"))
        assertTrue(next.getBooleanExtra("searched", false))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aPageVideoGoesFullScreenWithItsSubtitles() {
        val screen = open(downloadedBook()).get()
        pager(screen).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        views(screen.window.decorView).first { (it.tag as? LObject)?.name == "video" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.video_player)!!.findViewById<View>(R.id.video_fullscreen)!!.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("source")!!.endsWith("resource/v_0001.mp4"))
        val video = Robolectric.buildActivity(VideoActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.video_subtitle_button)!!.visibility)
        // The book's SRT cues, by time: inside the first, between the two, inside the second.
        val cues = SubtitleUtil.getSubtitles()
        assertEquals("The kite flies.", SubtitleUtil.findCueAt(cues, 1000)?.content)
        assertNull(SubtitleUtil.findCueAt(cues, 2200))
        assertEquals("It goes up the hill.", SubtitleUtil.findCueAt(cues, 3000)?.content)
    }
}
