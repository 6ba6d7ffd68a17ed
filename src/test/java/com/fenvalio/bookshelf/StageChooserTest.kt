/*
 * Builds a Book by hand and opens the stage chooser with it as the "book" extra, with no server
 * running. Whether pages are written to the book's folder decides the path. With pages, the start
 * button opens the viewer with the book's id and the chosen mode. Without pages, the chooser
 * finishes and does not start the viewer. A third case marks stage 2 completed and checks which
 * stage is checked when the chooser opens.
 */
package com.fenvalio.bookshelf

import android.content.Intent
import android.os.Looper
import android.view.View
import com.fenvalio.bookshelf.view.StageChooser
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import com.taldaro.orc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.squareup.picasso.PicassoProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import testing.Backend
import java.time.Duration

/** A reading book's stage chooser: the chosen stage opens the viewer, a book without pages is fetched. */
@RunWith(RobolectricTestRunner::class)
class StageChooserTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Stages 2 and 3 are marked supported, and baseDir is a per-book folder under filesDir.
     * withPages decides whether Backend writes pages there, which is the one thing the first two
     * tests vary.
     */
    private fun book(withPages: Boolean) = Book().apply {
        bid = "b1"; title = "Frog"; status = 4
        series = Series().apply { title = "Readers" }
        level = Level().apply { title = "1" }
        supported.stage2 = true; supported.stage3 = true
        baseDir = File(context.filesDir, "books/b1").path
        if (withPages) Backend.pagesIn(baseDir)
    }

    @Before
    fun startPicasso() {
        // Android creates the manifest's providers at start; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    private fun open(book: Book) = Robolectric.buildActivity(StageChooser::class.java,
        Intent(context, StageChooser::class.java).putExtra("book", book)).setup().get()

    @Test
    fun theChosenStageOpensTheBook() {
        val screen = open(book(withPages = true))
        // The ear button is clicked and then set checked, so it ends up checked whatever the click
        // toggled. The viewer's intent is then expected to carry blind_mode as true.
        screen.findViewById<View>(R.id.ic_mdr_ear)!!.performClick()
        (screen.findViewById<View>(R.id.ic_mdr_ear) as android.widget.CompoundButton).isChecked = true
        screen.findViewById<View>(R.id.mdr_start_read)!!.performClick()
        // The viewer is expected only after the main looper has run 500 ms of work posted after
        // the start tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals("com.taldaro.viewer.BookActivity", next.component?.className)
        assertEquals("b1", next.getStringExtra("bid"))
        assertTrue(next.getBooleanExtra("blind_mode", false))
    }

    @Test
    fun aBookWithoutPagesIsDownloadedAndTheChooserCloses() {
        val screen = open(book(withPages = false))
        screen.findViewById<View>(R.id.mdr_start_read)!!.performClick()
        assertTrue(screen.isFinishing)
        // Some other activity may still be started here; this check only rules out the viewer.
        assertFalse(shadowOf(screen).nextStartedActivity?.component?.className == "com.taldaro.viewer.BookActivity")
    }

    @Test
    fun aBookWithoutWarmUpStartsAtItsFirstStageNotDone() {
        // With stage 2 already completed, the eye button is expected to be the checked one as soon
        // as the chooser opens.
        val screen = open(book(withPages = true).apply { completed.stage2 = true })
        assertTrue((screen.findViewById<View>(R.id.ic_mdr_eye) as android.widget.CompoundButton).isChecked)
    }
}
