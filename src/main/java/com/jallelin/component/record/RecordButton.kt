package com.jallelin.component.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.jallelin.annotation.RecordingState
import com.jallelin.component.databinding.RecordPanelBinding
import com.jallelin.annotation.RECORDING_ANALYZING
import com.jallelin.annotation.RECORDING_FINISHED
import com.jallelin.annotation.RECORDING_IN_PROGRESS
import com.jallelin.annotation.RECORDING_READY

/**
 * The microphone button of the voice activities: the centre button starts recording, the stop
 * button ends it, and the decibel ring follows the voice while recording.
 */
class RecordButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = RecordPanelBinding.inflate(LayoutInflater.from(context), this, true)

    @RecordingState
    private var state = RECORDING_READY

    init {
        applyState(RECORDING_READY)
    }

    /** Taps on the inner buttons reach the listener set on this view. */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        binding.centerButton.setOnClickListener(l)
        binding.stopButton.setOnClickListener(l)
    }

    fun startRecordingAnimation() = applyState(RECORDING_IN_PROGRESS)

    fun showRecording() = applyState(RECORDING_IN_PROGRESS)

    fun showFinished() = applyState(RECORDING_FINISHED)

    fun setDecibel(decibel: Int) {
        binding.decibelView.setDecibel(if (state == RECORDING_IN_PROGRESS) decibel else 0)
    }

    private fun applyState(@RecordingState newState: Int) {
        state = newState
        val recording = newState == RECORDING_IN_PROGRESS
        binding.centerButton.visibility = if (recording) View.GONE else View.VISIBLE
        binding.stopButton.visibility = if (recording) View.VISIBLE else View.GONE
        binding.decibelView.visibility = if (recording) View.VISIBLE else View.INVISIBLE
        // Analysing (3) takes no taps; finished (6) still takes them (the screen closes).
        binding.centerButton.isEnabled = newState != RECORDING_ANALYZING
        binding.centerButton.isActivated = newState == RECORDING_FINISHED
        if (!recording) binding.decibelView.setDecibel(0)
    }

    companion object {
        @BindingAdapter("recordState")
        @JvmStatic
        fun bindRecordState(button: RecordButton, @RecordingState state: Int) {
            // 0 is the unset value of a binding before its view model is attached.
            if (state != 0) button.applyState(state)
        }

        @BindingAdapter("decibel")
        @JvmStatic
        fun bindDecibel(button: RecordButton, decibel: Int) {
            button.setDecibel(decibel)
        }
    }
}
