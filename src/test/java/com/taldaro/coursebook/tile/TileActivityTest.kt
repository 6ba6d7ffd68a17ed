/*
 * Checks that the reader's first menu button starts TileActivity and that tapping a tile in its
 * grid turns the book. Robolectric records started activities without launching them, so the grid
 * is built by hand from the recorded intent. The book's PageRenderer is read afterwards for the
 * current page.
 */
package com.taldaro.coursebook.tile

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taldaro.coursebook.CoursebookActivityTest.Companion.findAll
import com.taldaro.coursebook.CoursebookActivityTest.Companion.openCoursebook
import com.squareup.picasso.PicassoProvider
import com.taldaro.coursebook.R
import com.taldaro.viewer.util.PageRenderer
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
import server.BackendServer

/** The page grid: opened from the reader's bottom menu, a picked tile turns the book to that page. */
@RunWith(RobolectricTestRunner::class)
class TileActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Started on BackendServer.DEFAULT_PORT and stopped in tearDown after each test.
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        // Android creates the manifest's providers at start; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPickedTileTurnsTheBookToItsPage() {
        val book = openCoursebook(context)
        book.findViewById<View>(R.id.menu_first_button)!!.performClick()
        // nextStartedActivity takes the intent that the menu click recorded; it is null if no
        // activity was started.
        val intent = shadowOf(book).nextStartedActivity
        assertEquals(TileActivity::class.java.name, intent.component?.className)

        val grid = Robolectric.buildActivity(TileActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tiles = findAll(grid.window.decorView, RecyclerView::class.java).first()
        // The grid lists two tiles, and position 1, the second tile, matches the page index 1
        // asserted at the end.
        assertEquals(2, tiles.adapter!!.itemCount)
        tiles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Picking a tile finishes the grid and leaves the reader's PageRenderer on page index 1.
        assertTrue(grid.isFinishing)
        assertEquals(1, PageRenderer.getInstance(book).currentPage)
    }
}
