package com.taldaro.coursebook.note

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import com.fenvezo.wrapper.EventBusHolder
import com.squareup.otto.Subscribe
import com.taldaro.database.NoteRecord
import com.taldaro.database.PageDatabase
import com.taldaro.viewer.PageLayout
import com.taldaro.viewer.ViewerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import event.CloseRecordNoteEvent
import event.DeleteRecordNoteEvent
import event.SaveRecordNoteEvent

/**
 * The note popup's view model, as the DI layer builds it (NoteViewModelFactory): it adds the notes
 * the popup's buttons ask for to the open book's page store (PageDatabase), and stores or drops
 * the recording the voice-note panel (RecordNoteView) saves or trashes; a voice note the panel
 * closes with no recording stored is dropped.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class NoteViewModel @javax.inject.Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    init {
        EventBusHolder.register(this)
    }

    @Subscribe
    fun onSaveRecordNote(event: SaveRecordNoteEvent) {
        PageDatabase.getInstance(context).setRecordPath(ViewerConfig.bookId, event.noteId, event.recording)
    }

    @Subscribe
    fun onDeleteRecordNote(event: DeleteRecordNoteEvent) {
        PageDatabase.getInstance(context).deleteNote(ViewerConfig.bookId, event.noteId)
    }

    @Subscribe
    fun onCloseRecordNote(event: CloseRecordNoteEvent) {
        // As the viewer's NoteView drops a note with no file when it collapses.
        val store = PageDatabase.getInstance(context)
        if (store.allNotes.none { it.noteId == event.noteId && it.recordPath != null }) {
            store.deleteNote(ViewerConfig.bookId, event.noteId)
        }
    }

    override fun onCleared() {
        EventBusHolder.unregister(this)
    }

    /** Adds an empty sticky note to the page and returns its id. */
    fun addStickyNote(page: Int): Long = addNote(page, TYPE_STICKY)

    /** Adds a voice note (its recording comes later) to the page and returns its id. */
    fun addVoiceNote(page: Int): Long = addNote(page, TYPE_VOICE)

    private fun addNote(page: Int, type: Int): Long {
        val record = NoteRecord().apply {
            bid = ViewerConfig.bookId
            this.page = page
            noteId = System.currentTimeMillis()
            noteType = type
            noteText = ""
            // In the middle of the page, where the top and bottom menus leave it in sight.
            posX = PageLayout.normalizeX(PageLayout.pageWidth / 2f)
            posY = PageLayout.normalizeY(PageLayout.pageHeight / 2f)
        }
        PageDatabase.getInstance(context).saveNote(record)
        return record.noteId
    }

    companion object {
        /** The note types of the viewer's note views (ColorNoteView.TYPE_STICKY, AudioNoteView.TYPE_AUDIO). */
        const val TYPE_STICKY = 1
        const val TYPE_VOICE = 2
    }
}
