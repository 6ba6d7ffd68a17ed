package spindle.speech.container.ui

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import recording.RecordStatus
import java.io.File
import javax.inject.Inject

/** Longest recording of one answer, in milliseconds. */
private const val MAX_RECORD_DURATION = 20_000L

/** How often the level and the timer are read while recording. */
private const val TICK_INTERVAL = 100L

/**
 * The speech container's recorder, shared by its pages: records an answer into the app's cache,
 * tells the record button its state, level and elapsed time, and hands over each finished file.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class RecordViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _status = MutableStateFlow(RecordStatus.READY)
    val status: StateFlow<RecordStatus> = _status

    private val _decibel = MutableStateFlow(0)
    val decibel: StateFlow<Int> = _decibel

    /** Elapsed share of the longest recording, 0..100. */
    private val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress

    private val _recorded = MutableSharedFlow<File>(extraBufferCapacity = 1)
    val recorded: SharedFlow<File> = _recorded

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var tickJob: Job? = null

    val isRecording: Boolean get() = recorder != null

    /** The record button's tap: starts when ready, stops while recording, ignored otherwise. */
    fun toggle() {
        when (_status.value) {
            RecordStatus.READY, RecordStatus.FINISH -> start()
            RecordStatus.RECORDING -> stop()
            RecordStatus.ANALYSIS -> Unit
        }
    }

    fun start() {
        if (recorder != null) return
        val dir = File(context.cacheDir, "speech").apply { mkdirs() }
        val output = File(dir, "record_${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(output.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            mediaRecorder.release()
            _status.value = RecordStatus.READY
            return
        }
        recorder = mediaRecorder
        file = output
        _progress.value = 0
        _status.value = RecordStatus.RECORDING
        val startedAt = System.currentTimeMillis()
        tickJob = viewModelScope.launch {
            while (recorder != null) {
                val elapsed = System.currentTimeMillis() - startedAt
                if (elapsed >= MAX_RECORD_DURATION) {
                    stop()
                    break
                }
                _progress.value = (elapsed * 100 / MAX_RECORD_DURATION).toInt()
                _decibel.value = toDecibel(recorder?.maxAmplitude ?: 0)
                delay(TICK_INTERVAL)
            }
        }
    }

    /** Ends the recording; the file goes to [recorded] and the button shows the analysis. */
    fun stop() {
        val mediaRecorder = recorder ?: return
        recorder = null
        tickJob?.cancel()
        tickJob = null
        val stopped = try {
            mediaRecorder.stop()
            true
        } catch (e: RuntimeException) {
            // stop() throws when nothing was recorded.
            false
        } finally {
            mediaRecorder.release()
        }
        _decibel.value = 0
        val output = file
        file = null
        if (stopped && output != null && output.exists()) {
            _status.value = RecordStatus.ANALYSIS
            _recorded.tryEmit(output)
        } else {
            output?.delete()
            _status.value = RecordStatus.READY
        }
    }

    /** Sets the button state a page decides (analysis done: FINISH or READY again). */
    fun setStatus(status: RecordStatus) {
        _status.value = status
    }

    private fun toDecibel(amplitude: Int): Int =
        if (amplitude <= 0) 0 else (20 * Math.log10(amplitude.toDouble())).toInt()

    override fun onCleared() {
        super.onCleared()
        tickJob?.cancel()
        recorder?.let {
            try {
                it.stop()
            } catch (e: RuntimeException) {
            }
            it.release()
        }
        recorder = null
    }
}
