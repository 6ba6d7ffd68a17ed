/*
 * Robolectric tests of voice notes: recordVoiceNote opens book b0001, opens the note popup from
 * the bottom menu's third button, chooses the voice note, records for 600 ms of looper time and
 * stops. One test plays the recording back and saves it, then finds the note in PageDatabase with
 * its type, page and recording path. The other leaves with the back button, answering the
 * confirmation dialog first with the negative button, which keeps the panel open, then with the
 * positive one, which closes it and removes the note row. The activity-scoped RecordViewModel
 * supplies the recording and playing flags and the note's id.
 */
package com.taldaro.coursebook.note.record

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.taldaro.coursebook.CoursebookActivity
import com.taldaro.coursebook.CoursebookActivityTest.Companion.findAll
import com.taldaro.coursebook.CoursebookActivityTest.Companion.openCoursebook
import com.taldaro.coursebook.databinding.MenuBinding2
import com.taldaro.coursebook.databinding.SliderControlBinding
import com.taldaro.coursebook.databinding.TwoButtonBarBinding
import com.taldaro.coursebook.menu.BottomMenuView
import com.taldaro.coursebook.note.NotePopup
import com.taldaro.database.PageDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import server.BackendServer
import testing.Backend
import java.time.Duration

/** A voice note: added from the note menu, recorded, played back and saved to its page's note, or left unsaved after a question, which drops the note. */
@RunWith(RobolectricTestRunner::class)
class RecordNoteViewTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Backend.startServer returns the running server, which tearDown stops.
        server = Backend.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the book, adds a voice note from the note menu and records a moment; returns the book and the panel. */
    private fun recordVoiceNote(): Pair<CoursebookActivity, RecordNoteView> {
        val book = openCoursebook(context)
        val menu = DataBindingUtil.getBinding<MenuBinding2>(findAll(book.window.decorView, BottomMenuView::class.java).first().getChildAt(0))!!
        menu.thirdButton.performClick()
        idle(10)
        val notes = findAll(book.window.decorView, NotePopup::class.java).first()
        // The popup's second button is the voice note; its first adds a sticky note.
        DataBindingUtil.getBinding<TwoButtonBarBinding>(notes.getChildAt(0))!!.secondButton.performClick()
        idle(10)
        val panel = findAll(book.window.decorView, RecordNoteView::class.java).first()
        assertEquals(View.VISIBLE, panel.visibility)
        val controls = controls(panel)
        // infoButton toggles recording: this click starts it and the next one stops it.
        controls.infoButton.performClick()   // record
        // idle only moves the looper's clock, so the sleep lets some real time pass as well.
        Thread.sleep(30)
        idle(600)
        assertTrue(ViewModelProvider(book)[RecordViewModel::class.java].recording.value)
        controls.infoButton.performClick()   // stop
        idle(10)
        return book to panel
    }

    /**
     * Looked up from the panel each time, so the binding is always the one attached to the panel's
     * first child.
     */
    private fun controls(panel: RecordNoteView) = DataBindingUtil.getBinding<SliderControlBinding>(panel.getChildAt(0))!!

    @Test
    fun aVoiceNoteIsRecordedPlayedBackAndSaved() {
        // Robolectric's player knows no file; every recording plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val (book, panel) = recordVoiceNote()
        val controls = controls(panel)
        val model = ViewModelProvider(book)[RecordViewModel::class.java]
        // After a recording, the action button, which saves, is enabled and the play button shows.
        assertTrue(controls.actionButton.isEnabled)
        assertEquals(View.VISIBLE, controls.playButton.visibility)

        controls.playButton.performClick()
        idle(10)
        assertTrue(model.playing.value)

        controls.actionButton.performClick() // save
        idle(10)
        assertEquals(View.GONE, panel.visibility)
        // single fails unless exactly one note carries the view model's noteId.
        val note = PageDatabase.getInstance(context).allNotes.single { it.noteId == model.noteId }
        // Type 2 here, where the sticky note in PentoolViewTest gets 1.
        assertEquals(2, note.noteType)
        // Saved for page 0, the page the reader opened on.
        assertEquals(0, note.page)
        assertTrue(note.recordPath, note.recordPath.endsWith(".m4a"))
    }

    @Test
    fun leavingAnUnsavedRecordingAsksFirstAndKeepsNothing() {
        val (book, panel) = recordVoiceNote()
        val noteId = ViewModelProvider(book)[RecordViewModel::class.java].noteId
        controls(panel).backButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(10)
        // The negative answer keeps the panel open and the recording unsaved.
        assertEquals(View.VISIBLE, panel.visibility)

        controls(panel).backButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(10)
        // The positive answer closes the panel without saving.
        assertEquals(View.GONE, panel.visibility)
        // The note row the menu added goes with the unsaved recording (NoteViewModel on CloseRecordNoteEvent).
        assertTrue(PageDatabase.getInstance(context).allNotes.none { it.noteId == noteId })
    }
}
