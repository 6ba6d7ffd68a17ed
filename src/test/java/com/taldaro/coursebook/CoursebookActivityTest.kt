package com.taldaro.coursebook

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.fenvalio.model.books.Book
import com.fenvalio.model.books.Stage
import com.fenvalio.rest.response.mdl.Activity
import com.fenvalio.rest.response.mdl.StudyRecord
import com.fenvalio.util.BookLauncher
import com.taldaro.coursebook.menu.MenuViewModel
import com.taldaro.coursebook.toc.TocPopup
import com.taldaro.downloader.ZipExtractor
import com.taldaro.viewer.util.PageRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.net.URL
import java.time.Duration

/** Reading a coursebook from the backend: opened as BookLauncher opens it, pages turned, menus used. */
@RunWith(RobolectricTestRunner::class)
class CoursebookActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Started before each test and stopped after it, so every test gets a fresh server and the
     * port is free again for the next.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // launchCoursebook fetches from this same DEFAULT_PORT, so a book can only be opened while
        // this server runs.
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aCoursebookOpensTurnsItsPagesAndShowsItsMenus() {
        // The controller, not just the activity, is kept so the screen can be recreated later in
        // the test.
        val controller = launchCoursebook(context)
        val screen = controller.get()
        val pager = findAll(screen.window.decorView, ViewPager::class.java).first()
        // The seed book b0001 has two pages, so the pager's adapter reports 2.
        assertEquals(2, pager.adapter!!.count)

        // A swipe from right to left over the page turns it (the menus over the pages let it through).
        val decor = screen.window.decorView
        // Three points at mid-height going from 80% through 50% to 20% of the width: a leftward
        // swipe across 60% of the screen.
        val y = decor.height * 0.5f
        gesture(decor, listOf(decor.width * 0.8f to y, decor.width * 0.5f to y, decor.width * 0.2f to y))
        // currentPage counts from 0, so 1 is the second page.
        assertEquals(1, PageRenderer.getInstance(screen).currentPage)

        // The table of contents opens from the top menu, and a tap on the page hides the menus.
        val toc = findAll(screen.window.decorView, TocPopup::class.java).first()
        screen.findViewById<View>(R.id.bar_second_button)!!.performClick()
        // Runs the work the click posted, so the popup's visibility has been applied before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, toc.visibility)
        // A single point makes a plain tap: gesture sends the down and the up at the same place,
        // 20 px in from the right edge.
        gesture(decor, listOf(decor.width - 20f to decor.height * 0.7f))
        // ViewModelProvider on the activity returns the activity-scoped instance the menus share,
        // so menuShown reflects what the tap did.
        val model = androidx.lifecycle.ViewModelProvider(screen)[MenuViewModel::class.java]
        assertFalse(model.menuShown.value)
        assertEquals(View.GONE, toc.visibility)

        // A screen made again (as when the system brings it back) keeps the hidden menus out of sight.
        controller.recreate()
        // 50 steps of 20 ms advance the looper clock by one second, letting the delayed layout and
        // animation work after recreation finish.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        val bottom = findAll(controller.get().window.decorView, com.taldaro.coursebook.menu.BottomMenuView::class.java).first()
        // Checked first so the next assertion is not met trivially by 0 equal to 0.0; a bottom
        // menu moved down by exactly its own height is out of sight.
        assertTrue(bottom.height > 0)
        assertEquals(bottom.height.toFloat(), bottom.translationY)
    }

    @Test
    fun aTableOfContentsEntryTurnsToItsPage() {
        val screen = openCoursebook(context)
        // The launcher was given startPage = 1, and the reader opens on index 0.
        assertEquals(0, PageRenderer.getInstance(screen).currentPage)
        screen.findViewById<View>(R.id.bar_second_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val toc = findAll(screen.window.decorView, TocPopup::class.java).first()
        val list = findAll(toc, androidx.recyclerview.widget.RecyclerView::class.java).first()
        assertEquals(2, list.adapter!!.itemCount)
        // The second entry is "The Hill", page 2 of the book (page index 1).
        list.scrollToPosition(1)
        // The list has not been laid out inside the popup, so it is measured and laid out at 600
        // by 800 here; otherwise findViewHolderForAdapterPosition would return null for position
        // 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 800)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The entry labels its page as "2" while currentPage for it is 1: labels count from 1,
        // indices from 0.
        assertTrue(findAll(second, android.widget.TextView::class.java).any { it.text == "2" })
        second.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, PageRenderer.getInstance(screen).currentPage)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    fun theOneOrTwoPageButtonShowsOneOrTwoPagesPerView() {
        val screen = openCoursebook(context)
        // The pager's items hold one page layer each with one page per view, two with two.
        fun pageLayers() = findAll(screen.window.decorView, com.taldaro.viewer.layer.NoteLayer::class.java).size
        val before = PageRenderer.getInstance(screen).spreadCount
        val layers = pageLayers()
        val menu = androidx.databinding.DataBindingUtil.getBinding<com.taldaro.coursebook.databinding.MenuBinding2>(
            findAll(screen.window.decorView, com.taldaro.coursebook.menu.BottomMenuView::class.java).first().getChildAt(0))!!
        menu.fifthButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 3 - before switches between the two modes: 1 becomes 2 and 2 becomes 1.
        assertEquals(3 - before, PageRenderer.getInstance(screen).spreadCount)
        // Going from two pages per view to one must lower the count of NoteLayer views, and going
        // from one to two must raise it.
        assertTrue("$layers page layers before", if (before == 2) pageLayers() < layers else pageLayers() > layers)
        menu.fifthButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A second click restores both the spread count and the layer count from before the first.
        assertEquals(before, PageRenderer.getInstance(screen).spreadCount)
        assertEquals(layers, pageLayers())
    }

    @Test
    fun inPortraitTheOneOrTwoPageButtonLeavesThePageItsSpace() {
        val screen = openCoursebook(context)
        val decor = screen.window.decorView
        val pager = findAll(decor, ViewPager::class.java).first()
        // Read before the toggle so the pager's height can be compared after the one-second idle
        // lets layout and animations settle.
        val height = pager.height
        val menu = androidx.databinding.DataBindingUtil.getBinding<com.taldaro.coursebook.databinding.MenuBinding2>(
            findAll(decor, com.taldaro.coursebook.menu.BottomMenuView::class.java).first().getChildAt(0))!!
        menu.fifthButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(height, pager.height)
        // A tap at mid-width, 70% down, lands on the page and must hide the menus.
        gesture(decor, listOf(decor.width / 2f to decor.height * 0.7f))
        assertFalse(androidx.lifecycle.ViewModelProvider(screen)[MenuViewModel::class.java].menuShown.value)
    }

    /** Touches [view] down at the first point, moves through the others and lifts, 20 ms apart. */
    private fun gesture(view: View, points: List<Pair<Float, Float>>) {
        // One down time shared by every event, as MotionEvent expects for a single gesture; event
        // i is stamped 20 ms × i later and the up comes 20 ms after the last move.
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, action, x, y, 0))
        }
        val (x, y) = points.last()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * points.size, MotionEvent.ACTION_UP, x, y, 0))
        // Advances the looper clock by a second so delayed handling of the gesture, such as a
        // scroll settling or a tap being confirmed, runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        /** The coursebook [bid] fetched from the backend, unpacked, and opened as the launcher opens it. */
        fun openCoursebook(context: android.app.Application, bid: String = "b0001"): CoursebookActivity =
            launchCoursebook(context, bid).get()

        fun launchCoursebook(context: android.app.Application, bid: String = "b0001"): org.robolectric.android.controller.ActivityController<CoursebookActivity> {
            // The book is unpacked under filesDir/books/bid, and that directory becomes the Book's
            // baseDir.
            val dir = File(context.filesDir, "books/$bid").apply { mkdirs() }
            val zip = File(context.cacheDir, "book.zip")
            // Real HTTP to the local BackendServer, so callers must have one running on
            // DEFAULT_PORT.
            URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/content/$bid/book.zip").openStream().use { input ->
                zip.outputStream().use { input.copyTo(it) }
            }
            // extract reports success as a boolean; a failed unpack stops the test here instead of
            // in the reader.
            assertTrue(ZipExtractor(context, zip.path, dir.path, ZipExtractor.MODE_ARCHIVE).extract())
            val book = Book().apply {
                this.bid = bid; title = "The Little Red Kite"; status = 4
                activity = Activity(bid, StudyRecord(Stage()), emptyList()); baseDir = dir.path
            }
            BookLauncher.launch(context, book, blind = false, fromAssignment = false, startPage = 1)
            // A book still open (from an earlier screen) is closed first and this one starts 32 ms later.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // Declared as non-null Intent, so if the launcher started nothing within the 50 ms the
            // test fails on this line.
            val intent: Intent = shadowOf(context).nextStartedActivity
            assertEquals(CoursebookActivity::class.java.name, intent.component?.className)
            // Robolectric only records the started intent, so the activity is built from it here;
            // setup runs it through create, start, resume and visible.
            val controller = Robolectric.buildActivity(CoursebookActivity::class.java, intent).setup()
            shadowOf(Looper.getMainLooper()).idle()
            return controller
        }

        /**
         * Depth-first, each node before its children, so first() is the earliest match in tree
         * order and an empty list means no match.
         */
        fun <T : View> findAll(root: View, type: Class<T>): List<T> {
            val found = mutableListOf<T>()
            if (type.isInstance(root)) found += type.cast(root)!!
            if (root is ViewGroup) for (i in 0 until root.childCount) found += findAll(root.getChildAt(i), type)
            return found
        }
    }
}
