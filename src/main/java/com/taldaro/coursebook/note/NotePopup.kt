package com.taldaro.coursebook.note

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.event.LayerEvents
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.TwoButtonBarBinding
import com.taldaro.coursebook.note.record.RecordViewModel
import com.taldaro.viewer.util.PageRenderer

/**
 * The note menu of the reader (coursebook_note_popup): the first button puts a sticky note on the
 * current page, the second adds a voice note and opens the recording panel for it.
 */
class NotePopup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: TwoButtonBarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.coursebook_note_popup, this, true)

    private val noteViewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[NoteViewModel::class.java]
    }

    private val recordViewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[RecordViewModel::class.java]
    }

    init {
        orientation = VERTICAL
        visibility = View.GONE
        binding.firstButton.setOnClickListener { addStickyNote() }
        binding.secondButton.setOnClickListener { addVoiceNote() }
    }

    private fun currentPage(): Int = PageRenderer.getInstance(context).currentPage

    private fun addStickyNote() {
        noteViewModel.addStickyNote(currentPage())
        // The page layers reload their notes on Refresh.
        EventBusHolder.post(LayerEvents.Refresh())
        hide()
    }

    private fun addVoiceNote() {
        val noteId = noteViewModel.addVoiceNote(currentPage())
        recordViewModel.open(noteId, null)
        EventBusHolder.post(LayerEvents.Refresh())
        hide()
    }

    fun isPanelVisible(): Boolean = visibility == View.VISIBLE

    fun showAt(anchor: View) {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        x = anchor.x + anchor.width - measuredWidth
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Called as the reader finishes: a recording still running is stopped, so its file is complete,
     * and the recording panel is closed.
     */
    fun onFinish() {
        if (isAttachedToWindow) {
            recordViewModel.close()
        }
        hide()
    }
}
