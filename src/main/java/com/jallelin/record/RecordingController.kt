package com.jallelin.record

import androidx.lifecycle.MutableLiveData
import com.jallelin.annotation.RecordingState
import java.io.File

/**
 * Records the user's voice: the recording state (RECORDING_* values), a flag raised when the
 * time limit passes, and the current loudness.
 */
interface RecordingController {
    @RecordingState
    val recordState: MutableLiveData<Int>
    val recordTimeout: MutableLiveData<Boolean>
    val decibel: MutableLiveData<Int>

    @RecordingState
    fun getCurrentState(): Int

    fun setRecordState(@RecordingState state: Int)

    /** Milliseconds left before the time limit. */
    fun remainingTime(): Long

    fun startRecording()

    fun stopRecording(onRecordFinished: (File) -> Unit)
}
