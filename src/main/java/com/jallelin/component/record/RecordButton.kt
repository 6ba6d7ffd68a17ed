package com.jallelin.component.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.jallelin.annotation.RecordingState
import com.jallelin.component.databinding.RecordPanelBinding

/**
 * The microphone button of the voice activities: the centre button starts recording, the stop
 * button ends it, and the decibel ring follows the voice while recording.
 */
class RecordButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = RecordPanelBinding.inflate(LayoutInflater.from(context), this, true)

    @RecordingState
    private var state = 1

    init {
        applyState(1)
    }

    /** Taps on the inner buttons reach the listener set on this view. */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        binding.centerButton.setOnClickListener(l)
        binding.stopButton.setOnClickListener(l)
    }

    fun startRecordingAnimation() = applyState(2)

    fun showRecording() = applyState(2)

    fun showFinished() = applyState(6)

    fun setDecibel(decibel: Int) {
        binding.decibelView.setDecibel(if (state == 2) decibel else 0)
    }

    private fun applyState(@RecordingState newState: Int) {
        state = newState
        val recording = newState == 2
        binding.centerButton.visibility = if (recording) View.GONE else View.VISIBLE
        binding.stopButton.visibility = if (recording) View.VISIBLE else View.GONE
        binding.decibelView.visibility = if (recording) View.VISIBLE else View.INVISIBLE
        // Analysing (3) takes no taps; finished (6) still takes them (the screen closes).
        binding.centerButton.isEnabled = newState != 3
        binding.centerButton.isActivated = newState == 6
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
