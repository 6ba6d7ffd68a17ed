package com.jallelin.record

import com.jallelin.annotation.RecordingState

/**
 * [RecordingController] with the finished recording handed to a listener set beforehand.
 */
interface RecordingController2 : RecordingController {
    fun setRecordFinishedListener(listener: (java.io.File) -> Unit)

    /** Stops recording; the finished file goes to the listener set by [setRecordFinishedListener]. */
    fun stopRecording()

    @RecordingState
    fun currentRecordState(): Int = getCurrentState()
}
