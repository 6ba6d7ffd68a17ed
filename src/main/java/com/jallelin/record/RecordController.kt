/*
 * Records voice through a VoiceRecorder and publishes the recording state, a timeout flag and the
 * live decibel level as LiveData. startRecording stamps the start time, marks the state
 * RECORDING_IN_PROGRESS and starts two main-looper Handlers that poll every 160 ms. The polls run
 * only while that state holds. stopRecording cancels both polls, stops the recorder, switches to
 * RECORDING_ANALYZING and passes the output file to a callback. The LiveData values are set
 * directly, so start and stop must run on the main thread.
 */
package com.jallelin.record

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.jallelin.annotation.RecordingState
import com.jallelin.annotation.RECORDING_ANALYZING
import com.jallelin.annotation.RECORDING_IN_PROGRESS
import com.jallelin.annotation.RECORDING_READY
import java.io.File

// Milliseconds
private const val DECIBEL_UPDATE_INTERVAL = 160L

// Milliseconds
private const val RECORD_TIME_CHECK_INTERVAL = 160L

// Milliseconds
private const val MAX_RECORDING_DURATION = 20 * 1000L // 20 * 1000

/**
 * Implementation of [RecordingController].
 *
 * @param context The context passed to this class.
 * @param maxRecordingDuration The duration to set the limits for the maximum duration of an allowed recording.
 */
class RecordController(context: Context, private val maxRecordingDuration: Long = MAX_RECORDING_DURATION) : RecordingController2 {

    /**
     * Zero while no recording is running; remainingTime and the time limiter both measure from
     * this value.
     */
    private var recordStartTimestamp: Long = 0L
    @RecordingState
    override val recordState: MutableLiveData<Int> = MutableLiveData(RECORDING_READY)
    override val recordTimeout: MutableLiveData<Boolean> = MutableLiveData(false)
    override val decibel: MutableLiveData<Int> = MutableLiveData(0)
    private val voiceRecorder: VoiceRecorder = VoiceRecorder(context)
    private val trackDecibel: DecibelTracker = DecibelTracker(Looper.getMainLooper())
    private val recordTimeLimiter: RecordTimeLimiter = RecordTimeLimiter(Looper.getMainLooper())

    /**
     * Throws if the state was ever set to null; it starts as RECORDING_READY.
     */
    @RecordingState override fun getCurrentState(): Int = recordState.value!!
    override fun setRecordState(@RecordingState state: Int) { recordState.value = state }

    /**
     * Example: with the default 20000 ms limit and a start 5000 ms ago, this returns 15000. It
     * turns negative past the limit, and becomes hugely negative after stop resets the timestamp
     * to 0.
     */
    override fun remainingTime(): Long {
        return System
                .currentTimeMillis()
                .minus(recordStartTimestamp)
                .run { maxRecordingDuration.minus(this) }
    }

    override fun startRecording() {
        recordStartTimestamp = System.currentTimeMillis()
        voiceRecorder.start()
        recordState.value = RECORDING_IN_PROGRESS
        recordTimeout.value = false
        // Both polls check recordState when they run, so the state must already be
        // RECORDING_IN_PROGRESS or the loops end at once.
        trackDecibel.sendEmptyMessage(0)
        recordTimeLimiter.sendEmptyMessage(0)
    }

    override fun stopRecording(onRecordFinished: (File) -> Unit) {
        recordStartTimestamp = 0L
        // Dropping the queued messages stops both polling loops now, without waiting for their
        // next state check.
        trackDecibel.removeMessages(0)
        recordTimeLimiter.removeMessages(0)
        voiceRecorder.stop()
        recordState.value = RECORDING_ANALYZING
        // The callback is skipped if the recorder has no output file.
        voiceRecorder.getOutputFile()?.let(onRecordFinished)
    }

    private var recordFinishedListener: ((File) -> Unit)? = null

    override fun setRecordFinishedListener(listener: (File) -> Unit) { recordFinishedListener = listener }

    /**
     * If no listener has been set, the finished file is silently dropped.
     */
    override fun stopRecording() = stopRecording { file -> recordFinishedListener?.invoke(file) }

    private inner class DecibelTracker(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // The poll only reschedules itself while the state is RECORDING_IN_PROGRESS; any other
            // state ends the loop.
            when (recordState.value) {
                RECORDING_IN_PROGRESS -> {
                    decibel.value = voiceRecorder.getDecibelLevel()
                    sendEmptyMessageDelayed(0, DECIBEL_UPDATE_INTERVAL)
                }
            }
        }
    }

    private inner class RecordTimeLimiter(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (recordState.value) {
                RECORDING_IN_PROGRESS -> {
                    // Example: limit 20000 and 20100 ms elapsed gives true. Only the flag is
                    // raised; recording and polling go on until stopRecording.
                    if (System.currentTimeMillis() - recordStartTimestamp > maxRecordingDuration) {
                        recordTimeout.value = true
                    }

                    sendEmptyMessageDelayed(0, RECORD_TIME_CHECK_INTERVAL)
                }
            }
        }
    }
}
