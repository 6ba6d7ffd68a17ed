/*
 * Robolectric tests of the bottom menu's pen and sticky notes on book b0001. The second menu
 * button opens the PentoolView; a stroke is sent to each PenCanvasView in turn until undo becomes
 * enabled, then undo, redo, close and trash are checked, with Backend.await polling until the
 * page's PNG exists or is gone. The third button opens the note popup, whose first button adds a
 * sticky note, checked in PageDatabase and on screen below the top menu. idle here runs only what
 * is already due and does not move the clock.
 */
package com.taldaro.coursebook.pentool

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.taldaro.coursebook.CoursebookActivityTest.Companion.findAll
import com.taldaro.coursebook.CoursebookActivityTest.Companion.openCoursebook
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.MenuBinding2
import com.taldaro.coursebook.databinding.TwoButtonBarBinding
import com.taldaro.coursebook.menu.BottomMenuView
import com.taldaro.coursebook.note.NotePopup
import com.taldaro.database.PageDatabase
import com.taldaro.viewer.pen.PenCanvasView
import com.taldaro.viewer.util.PageFiles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.Backend
import java.io.File

/** The pen and the note menu of the bottom bar: a drawing on a page, undone and redone, kept for its page and cleared; a sticky note on the page. */
@RunWith(RobolectricTestRunner::class)
class PentoolViewTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = Backend.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Down at x 10, move to 30, up at 50, all at y 20 and one timestamp: a short horizontal line;
     * each event is recycled after dispatch.
     */
    private fun stroke(canvas: View) {
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 50f)) {
            val event = MotionEvent.obtain(t, t, action, x, 20f, 0)
            canvas.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun aDrawingIsUndoneRedoneKeptForItsPageAndCleared() {
        val book = openCoursebook(context)
        val menu = DataBindingUtil.getBinding<MenuBinding2>(findAll(book.window.decorView, BottomMenuView::class.java).first().getChildAt(0))!!
        // The second button opens the pen tool; idle lets the view become visible.
        menu.secondButton.performClick()
        idle()
        val pen = findAll(book.window.decorView, PentoolView::class.java).first()
        assertEquals(View.VISIBLE, pen.visibility)
        val undo = pen.findViewById<View>(R.id.pentool_undo)!!
        val redo = pen.findViewById<View>(R.id.pentool_redo)!!
        // No strokes yet, so undo starts disabled.
        assertFalse(undo.isEnabled)

        // A stroke on the page's canvas (the pager's other pages take no pen).
        findAll(book.window.decorView, PenCanvasView::class.java).first { stroke(it); undo.isEnabled }
        undo.performClick()
        // After the one stroke is undone there is nothing left to undo and one step to redo.
        assertFalse(undo.isEnabled)
        assertTrue(redo.isEnabled)
        redo.performClick()
        assertTrue(undo.isEnabled)

        pen.findViewById<View>(R.id.pentool_close)!!.performClick()
        assertEquals(View.GONE, pen.visibility)
        // The save runs behind a loading dialog, which closes as the pages take their canvases back.
        Backend.await("the page's drawing") {
            // Both conditions must hold: page 0's drawing written and the loading dialog no longer
            // showing.
            File(PageFiles.getPagePngPath(context, 0)).exists() && !ShadowDialog.getLatestDialog().isShowing
        }
        // Only the page that was drawn on gets a saved drawing.
        assertFalse(File(PageFiles.getPagePngPath(context, 1)).exists())

        // The pen again: the page's drawing is back; clearing it removes the saved drawing.
        menu.secondButton.performClick()
        idle()
        // Reopening the pen loads page 0's saved stroke, so undo is enabled again.
        assertTrue(undo.isEnabled)
        pen.findViewById<View>(R.id.pentool_trash)!!.performClick()
        // Trash asks first; the positive button confirms the clear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(undo.isEnabled)
        pen.findViewById<View>(R.id.pentool_close)!!.performClick()
        // The saved file is removed after the close, so the test polls for it to be gone.
        Backend.await("the drawing removed") { !File(PageFiles.getPagePngPath(context, 0)).exists() }
    }

    @Test
    fun aStickyNoteGoesOnTheOpenPage() {
        val book = openCoursebook(context)
        val menu = DataBindingUtil.getBinding<MenuBinding2>(findAll(book.window.decorView, BottomMenuView::class.java).first().getChildAt(0))!!
        menu.thirdButton.performClick()
        idle()
        val notes = findAll(book.window.decorView, NotePopup::class.java).first()
        assertEquals(View.VISIBLE, notes.visibility)
        // The popup's first button adds a sticky note and closes the popup.
        DataBindingUtil.getBinding<TwoButtonBarBinding>(notes.getChildAt(0))!!.firstButton.performClick()
        idle()
        assertEquals(View.GONE, notes.visibility)
        // single expects this test's note to be the only one in the database.
        val note = PageDatabase.getInstance(context).allNotes.single()
        assertEquals(0, note.page)
        assertEquals(1, note.noteType)
        // It shows on the page at once, in sight below the top menu.
        val sticky = findAll(book.window.decorView, com.taldaro.viewer.note.ColorNoteView::class.java).single()
        val top = findAll(book.window.decorView, com.taldaro.coursebook.menu.TopMenuView::class.java).first()
        val seen = android.graphics.Rect()
        assertTrue(sticky.getGlobalVisibleRect(seen))
        // The top menu's screen y plus its height is its bottom edge; the sticky note's visible
        // area must start at or below it.
        assertTrue(seen.top >= IntArray(2).also { top.getLocationOnScreen(it) }[1] + top.height)
    }
}
