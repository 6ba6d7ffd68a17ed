/*
 * Shows a recording note as an inflated slider panel whose buttons, slider and time labels follow
 * a RecordViewModel taken from the view tree's ViewModelStoreOwner. User input goes to the view
 * model, which plays, records, seeks, stops or closes. Save, close, delete and restore are sent
 * out as EventBusHolder events that carry the view model's noteId, and closing or discarding waits
 * for a confirmation dialog. Subscriptions start when the view is attached, and a remembered
 * lifecycle owner stops the same owner from being subscribed twice. The slider runs on a fixed
 * 0..1000 scale that is mapped to and from the view model's duration.
 */
package com.taldaro.coursebook.note.record

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.fenvezo.android.flow.collectWithLifecycle
import com.fenvezo.wrapper.EventBusHolder
import com.fenvezo.widget.listener.SeekBarChangeAdapter
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.SliderControlBinding
import device.DeviceUtils
import app.resources3.DimensionUtils
import app.resources3.ResourceAccessor.getDimension
import app.coreutils.time.DurationUtils
import event.CloseRecordNoteEvent
import event.DeleteRecordNoteEvent
import event.RestoreRecordNoteEvent
import event.SaveRecordNoteEvent

class RecordNoteView
    constructor(
        context: Context,
        attributeSet: AttributeSet
    ) : FrameLayout(context, attributeSet) {
        // Inflated with attachToParent true, so the layout's views become children of this
        // FrameLayout.
        private val binding =
            SliderControlBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

        // Lazy because the view tree owner is found only after the view is attached; touching this
        // earlier fails on the !!. Views that share an owner get the same RecordViewModel
        // instance.
        private val viewModel: RecordViewModel by lazy {
            ViewModelProvider(
                findViewTreeViewModelStoreOwner()!!
            ).get(RecordViewModel::class.java)
        }

        // The owner that already has collectors, so a re-attach with the same owner does not add
        // duplicate observers.
        private var subscribedOwner: LifecycleOwner? = null

        init {
            with(binding) {
                infoButton.setOnClickListener(this@RecordNoteView::onRecordClicked)
                // A fixed scale, so slider resolution does not depend on the recording's duration.
                progressSlider.max = PROGRESS_MAX_VALUE
                progressSlider.setOnSeekBarChangeListener(
                    object : SeekBarChangeAdapter {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // updateProgress also sets progress in code and fires this callback,
                            // so only user drags may seek, otherwise every position update would
                            // seek again.
                            if (fromUser) {
                                // Maps the slider to the duration scale: progress 250 of 1000 with
                                // duration 8000 seeks to 2000; multiplying as Long keeps the
                                // product from overflowing Int.
                                viewModel.seekTo(
                                    (progress.toLong() * viewModel.duration.value!! /
                                        seekBar.max).toInt()
                                )
                            }
                        }
                    }
                )
                playButton.setOnClickListener(this@RecordNoteView::onPlayClicked)
                backButton.setOnClickListener(this@RecordNoteView::onStopClicked)
                closeButton.setOnClickListener(this@RecordNoteView::onTrashClicked)
                actionButton.setOnClickListener(this@RecordNoteView::onSaveClicked)
                // Places the panel's top so its bottom edge lands at record_note_bottom: top =
                // bottom dimension minus record_note_height.
                root.y =
                    getDimension(
                        context,
                        R.dimen.record_note_bottom
                    ) - getDimension(context, R.dimen.record_note_height)
            }
        }

        // [ACTION]
        private fun confirmStopRecording() {
            // Without unsaved changes the note closes at once; otherwise close and the close event
            // wait for the dialog's OK.
            if (viewModel.hasUnsavedChanges()) {
                showConfirmDialog {
                    viewModel.close()
                    EventBusHolder.post(CloseRecordNoteEvent(viewModel.noteId))
                }
            } else {
                viewModel.close()
                EventBusHolder.post(CloseRecordNoteEvent(viewModel.noteId))
            }
        }

        private fun confirmDiscardRecording() {
            // Runs before the dialog, so stop happens even if the user then cancels.
            viewModel.stop()
            showConfirmDialog {
                EventBusHolder.post(DeleteRecordNoteEvent(viewModel.noteId))
                viewModel.close()
            }
        }

        // [COMMON]
        private fun restoreStateOnConfigChange() {
            // Comparing with true and false means a null value posts nothing, as does a hidden or
            // already saved note.
            if (viewModel.enabled.value == true &&
                viewModel.saved.value == false
            ) {
                EventBusHolder.post(
                    RestoreRecordNoteEvent(
                        viewModel.noteId,
                        viewModel.currentRecording
                    )
                )
            }
        }

        private fun subscribeObservables() {
            // Without a lifecycle owner in the tree nothing subscribes; the next attach tries
            // again.
            this@RecordNoteView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                if (lifecycleOwner === subscribedOwner) return
                subscribedOwner = lifecycleOwner
                viewModel.enabled.collectWithLifecycle(lifecycleOwner) { onShowChanged(it) }
                viewModel.playing.collectWithLifecycle(lifecycleOwner) { onPlayingChanged(it) }
                viewModel.recording.collectWithLifecycle(lifecycleOwner) { onRecordingChanged(it) }
                // The emitted value is ignored; every emission re-enables saving and shows play.
                viewModel.recordCompleted.observe(lifecycleOwner) { showPlayAfterRecording() }
                viewModel.blinkImageRes.collectWithLifecycle(lifecycleOwner) { onBlinkNeededChanged(it) }
                viewModel.position.observe(lifecycleOwner) { updateProgress(it) }
                viewModel.duration.observe(lifecycleOwner) { updateElapsedTime(it) }
                viewModel.saved.observe(lifecycleOwner) { updateSavedState(it) }
            }
        }

        // [RECORD]
        private fun showPlayAfterRecording() {
            binding.actionButton.isEnabled = true
            binding.playButton.visibility = View.VISIBLE
        }

        // Hiding uses GONE so the panel takes no layout space.
        private fun onShowChanged(isVisible: Boolean) {
            visibility = if (isVisible) View.VISIBLE else View.GONE
            // Re-measure after the visibility change
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        }

        private fun onPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                binding.playButton.setImageResource(R.drawable.ic_record_pause)
            } else {
                binding.playButton.setImageResource(R.drawable.ic_record_play)
            }
        }

        // Only the start of recording changes buttons; false leaves them as they are until
        // recordCompleted calls showPlayAfterRecording.
        private fun onRecordingChanged(isRecording: Boolean) {
            if (isRecording) {
                binding.actionButton.isEnabled = false
                binding.playButton.visibility = View.GONE
            }
        }

        private fun onBlinkNeededChanged(blinkImageRes: Int) {
            binding.infoButton.setImageResource(blinkImageRes)
        }

        private fun updateProgress(position: Int) {
            // A duration of zero skips the slider update to avoid dividing by zero, though the
            // time text still changes; position 3000 of 12000 gives progress 250.
            val max = viewModel.duration.value!!
            binding.titleText.text = DurationUtils.formatDuration(position.toLong())
            if (max > 0) {
                binding.progressSlider.progress = (position.toLong() * PROGRESS_MAX_VALUE / max).toInt()
            }
        }

        private fun updateElapsedTime(duration: Int) {
            binding.subtitleText.text = DurationUtils.formatDuration(duration.toLong())
        }

        private fun updateSavedState(saved: Boolean) {
            with(binding) {
                // Unsaved shows the info and action buttons; saved swaps them for play and close.
                infoButton.visibility = if (saved) View.GONE else View.VISIBLE
                playButton.visibility = if (saved) View.VISIBLE else View.GONE
                actionButton.visibility = if (saved) View.GONE else View.VISIBLE
                // The action button is hidden when saved, so this leaves it disabled while unsaved
                // until showPlayAfterRecording enables it.
                actionButton.isEnabled = saved
                closeButton.visibility = if (saved) View.VISIBLE else View.GONE
                closeButton.isEnabled = saved
            }
        }

        // [EVENT] click
        private fun onRecordClicked(view: View) {
            viewModel.record()
        }

        private fun onPlayClicked(view: View) = viewModel.play()

        private fun onStopClicked(view: View) = confirmStopRecording()

        private fun onTrashClicked(view: View) = confirmDiscardRecording()

        private fun onSaveClicked(view: View) {
            // Stops first, then announces finishedRecording with the note id, and closes last.
            viewModel.stop()
            EventBusHolder.post(
                SaveRecordNoteEvent(
                    viewModel.noteId,
                    viewModel.finishedRecording
                )
            )
            viewModel.close()
        }

        private fun showConfirmDialog(onConfirmed: () -> Unit) {
            // True when the action button is visible, which updateSavedState allows only in the
            // unsaved state; that case picks the unsaved title and message.
            val isSaved = binding.actionButton.visibility == View.VISIBLE
            if (isSaved) {
                AlertDialog
                    .Builder(context)
                    .setCancelable(true)
                    .setTitle(R.string.record_note_unsaved_title)
                    .setMessage(R.string.record_note_unsaved_message)
                    .setNegativeButton(R.string.cancel, ::onSaveDialogCancelled)
                    .setPositiveButton(R.string.ok) { _, _ -> onConfirmed() }
                    .show()
            } else {
                AlertDialog
                    .Builder(context)
                    .setCancelable(true)
                    .setTitle(R.string.record_note_confirm_title)
                    .setMessage(R.string.record_note_confirm_message)
                    .setNegativeButton(R.string.cancel, ::onDiscardDialogCancelled)
                    .setPositiveButton(R.string.ok) { _, _ -> onConfirmed() }
                    .show()
            }
        }

        // Cancel only dismisses the dialog; onConfirmed does not run, so nothing is closed or
        // deleted.
        private fun onSaveDialogCancelled(
            dialog: DialogInterface,
            which: Int
        ) {
        }

        private fun onDiscardDialogCancelled(
            dialog: DialogInterface,
            which: Int
        ) {
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // Subscribing here instead of in init, because the view tree lifecycle owner and store
            // owner are reachable only once attached.
            subscribeObservables()
        }

        override fun onConfigurationChanged(newConfig: Configuration?) {
            super.onConfigurationChanged(newConfig)
            // Deferred to the view's message queue so the restore runs after the current
            // configuration dispatch has finished.
            post {
                restoreStateOnConfigChange()
            }
        }

        override fun onFinishInflate() {
            super.onFinishInflate()
            // Width is 720dp plus 90dp in pixels, capped at the screen width: at density 2 that is
            // 1620px, which becomes 1080 on a 1080px screen.
            val exactWidth =
                DimensionUtils.dpToPx(
                    context,
                    720
                ) + DimensionUtils.dpToPx(
                    context,
                    90
                )
            // Never wider than the screen
            val safeWidth = exactWidth.coerceAtMost(DeviceUtils.getScreenWidth(context))
            binding.rootLayout.layoutParams.width = safeWidth
        }

        companion object {
            /**
             * Upper bound of the slider scale, used both when seeking and when showing progress.
             */
            private const val PROGRESS_MAX_VALUE = 1000
        }
    }
