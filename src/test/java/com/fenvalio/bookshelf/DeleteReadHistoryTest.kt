/*
 * Runs the delete-history flow from end to end. A book's last page is stored, the book is opened
 * through the navigator from a bare activity, and each intent started along the way is built into
 * the next screen (the chooser, then the delete screen). The test checks only the store, reading
 * the book's last page back as 0 once the confirming dialog has been accepted and the delete
 * screen is finishing.
 */
package com.fenvalio.bookshelf

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.fenvalio.AppNavigator
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import com.squareup.picasso.PicassoProvider
import com.taldaro.database.LastPageStore
import com.taldaro.orc.R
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
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.Backend

/** From a book's stage chooser the reader deletes the book's reading history (here: where reading stopped). */
@RunWith(RobolectricTestRunner::class)
class DeleteReadHistoryTest {

    /**
     * Started on the default port before each test and stopped after it, so no two tests share a
     * running server.
     */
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
    fun theChosenHistoryIsDeleted() {
        // Only the signed-in session matters here; the activity this returns is not used.
        Backend.signIn()
        val book = Book().apply {
            bid = "b1"; title = "Frog"; status = Book.STATUS_DOWNLOADED
            series = Series().apply { title = "Readers" }
            level = Level().apply { title = "1" }
        }
        // Seven is only a non-zero mark, so the 0 read back at the end can come only from the
        // deletion.
        LastPageStore.getInstance(app).saveLastPage("b1", 7)
        // openBook needs an activity to start the chooser from, and a plain one is enough.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator.openBook(caller, book, false)
        val chooser = Robolectric.buildActivity(com.fenvalio.bookshelf.view.StageChooser::class.java,
            shadowOf(caller).nextStartedActivity).setup().get()
        chooser.findViewById<View>(R.id.delete_read_history)!!.performClick()

        val screen = Robolectric.buildActivity(DeleteReadHistory::class.java, shadowOf(chooser).nextStartedActivity).setup().get()
        // Only the last-page box is ticked, and the dialog's positive button then confirms the
        // delete.
        screen.findViewById<CheckBox>(R.id.bookshelf_delete_lastpage)!!.isChecked = true
        screen.findViewById<View>(R.id.delete_submit)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.await("history deleted") { screen.isFinishing }
        assertEquals(0, LastPageStore.getInstance(app).getLastPage("b1"))
    }
}
