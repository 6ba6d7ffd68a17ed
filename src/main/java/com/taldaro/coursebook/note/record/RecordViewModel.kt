/*
 * Records voice notes with one MediaRecorder and plays them back with one MediaPlayer, and never
 * runs both at once. It exposes the panel's state as flows and LiveData. record() and play() are
 * toggles, and starting either one stops the other. Each start launches the single tickJob
 * coroutine in viewModelScope. While recording, the job grows the duration and blinks the icon;
 * while playing, it copies the player's position. A clean stop turns currentRecording into
 * finishedRecording and clears saved, which is what hasUnsavedChanges reports. open() sets the
 * noteId that goes into new file names, and close() and onCleared release everything.
 */
package com.taldaro.coursebook.note.record

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldaro.coursebook.R
import com.taldaro.viewer.ViewerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * State of the voice-note panel: records into a file of the open book's recordings folder, plays
 * it back, and tells RecordNoteView what to show.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class RecordViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Only open() sets this true and only close() sets it false.
     */
    private val _enabled = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = _enabled

    private val _playing = MutableStateFlow(false)
    val playing: StateFlow<Boolean> = _playing

    private val _recording = MutableStateFlow(false)
    val recording: StateFlow<Boolean> = _recording

    /**
     * Flips between two drawables on every tick while recording, and goes back to ic_record_play
     * when recording stops.
     */
    private val _blinkImageRes = MutableStateFlow(R.drawable.ic_record_play)
    val blinkImageRes: StateFlow<Int> = _blinkImageRes

    /**
     * A one-shot signal, posted with Unit each time a recording stops and leaves a usable file.
     */
    private val _recordCompleted = MutableLiveData<Unit>()
    val recordCompleted: LiveData<Unit> = _recordCompleted

    /**
     * Milliseconds. During playback the ticker copies the player's position here, and play()
     * resumes from it only if it lies strictly inside the clip.
     */
    private val _position = MutableLiveData(0)
    val position: LiveData<Int> = _position

    /**
     * Milliseconds. It is wall-clock elapsed time while recording, the player's own length after
     * prepare(), and the file's length in open().
     */
    private val _duration = MutableLiveData(0)
    val duration: LiveData<Int> = _duration

    /**
     * In this class only open() sets it true, and only when the file exists; a finished new
     * recording sets it false.
     */
    private val _saved = MutableLiveData(false)
    val saved: LiveData<Boolean> = _saved

    /** Id of the note the panel works on. */
    var noteId: Long = 0L
        private set

    /** File being recorded or played now. */
    var currentRecording: String? = null
        private set

    /** File of the last completed recording, saved by the panel's save button. */
    var finishedRecording: String? = null
        private set

    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var tickJob: Job? = null
    /**
     * Wall-clock start of the current take; a take started at 10_000 and stopped at 13_250 gets a
     * duration of 3250.
     */
    private var recordStart = 0L

    /** Opens the panel for a note; a recording already stored for it is shown as saved. */
    fun open(noteId: Long, recording: String?) {
        this.noteId = noteId
        currentRecording = recording
        finishedRecording = recording
        // A path whose file is missing counts as unsaved with duration 0. The !! below holds
        // because exists is true only when the path is non-null.
        val exists = recording != null && File(recording).exists()
        _saved.value = exists
        _position.value = 0
        _duration.value = if (exists) readDuration(recording!!) else 0
        _enabled.value = true
    }

    /**
     * False right after open() with a file on disk. True after any new take stops cleanly, until
     * saved is set again.
     */
    fun hasUnsavedChanges(): Boolean = finishedRecording != null && _saved.value != true

    fun record() {
        // The same call ends an active take, so a single button starts and stops recording.
        if (_recording.value) {
            stopRecording()
            return
        }
        // Playback is released first so the recorder and the player never run together.
        stopPlaying()
        val dir = File(ViewerConfig.getRecordingsDir())
        dir.mkdirs()
        // Every take gets a new file name from the note id and the current millis; earlier takes
        // are not deleted here.
        val file = File(dir, "note_${noteId}_${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val mediaRecorder = MediaRecorder()
        // MediaRecorder needs this order of source, format, encoder, output, prepare and start.
        // Any failure, for example a missing microphone permission, releases the recorder and
        // deletes the file, and leaves the state untouched.
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            mediaRecorder.release()
            file.delete()
            return
        }
        // State changes only after start() succeeds, so stopRecording's null check means "no take
        // running".
        recorder = mediaRecorder
        currentRecording = file.absolutePath
        recordStart = System.currentTimeMillis()
        _position.value = 0
        _duration.value = 0
        _recording.value = true
        startTicking()
    }

    fun play() {
        if (_playing.value) {
            stopPlaying()
            return
        }
        // With no path there is nothing to play, and the call returns quietly.
        val path = currentRecording ?: return
        if (_recording.value) stopRecording()
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(path)
            // On completion stopPlaying resets the position to 0 and ends the ticker.
            mediaPlayer.setOnCompletionListener { stopPlaying() }
            mediaPlayer.prepare()
        } catch (e: Exception) {
            mediaPlayer.release()
            return
        }
        // This replaces the wall-clock estimate stored when recording stopped.
        _duration.value = mediaPlayer.duration
        val start = _position.value ?: 0
        // 0 starts from the beginning, and a position at or past the end (5000 in a 5000 ms clip)
        // is ignored. Because stopPlaying resets the position to 0, only a seekTo() made while
        // stopped gives a resume point.
        if (start in 1 until mediaPlayer.duration) mediaPlayer.seekTo(start)
        mediaPlayer.start()
        player = mediaPlayer
        _playing.value = true
        startTicking()
    }

    /**
     * With no player this only stores the position that the next play() starts from.
     */
    fun seekTo(position: Int) {
        player?.seekTo(position)
        _position.value = position
    }

    fun stop() {
        if (_recording.value) stopRecording()
        stopPlaying()
    }

    /**
     * Clears all panel state but keeps noteId.
     */
    fun close() {
        stop()
        _enabled.value = false
        _saved.value = false
        currentRecording = null
        finishedRecording = null
        _position.value = 0
        _duration.value = 0
    }

    private fun stopRecording() {
        // Returns at once when no take is running, so a second call does nothing.
        val mediaRecorder = recorder ?: return
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing was captured; the file is then unusable
            currentRecording?.let { File(it).delete() }
            currentRecording = null
        }
        // The recorder is released whether stop() succeeded or not.
        mediaRecorder.release()
        // play() and record() share tickJob; they never overlap, so cancelling it here only ends
        // the recording ticker.
        tickJob?.cancel()
        _recording.value = false
        _blinkImageRes.value = R.drawable.ic_record_play
        // Set even when the take was discarded above.
        _duration.value = (System.currentTimeMillis() - recordStart).toInt()
        _position.value = 0
        // A failed stop leaves the previous finishedRecording and saved state unchanged.
        if (currentRecording != null) {
            finishedRecording = currentRecording
            _saved.value = false
            _recordCompleted.value = Unit
        }
    }

    private fun stopPlaying() {
        val mediaPlayer = player ?: return
        player = null
        mediaPlayer.release()
        tickJob?.cancel()
        _playing.value = false
        _position.value = 0
    }

    /**
     * Only one ticker runs at a time; the previous one is cancelled first.
     */
    private fun startTicking() {
        tickJob?.cancel()
        tickJob = viewModelScope.launch {
            var blinkOn = false
            while (true) {
                // The first update comes one tick (500 ms) after start.
                delay(TICK_MS)
                if (_recording.value) {
                    val elapsed = (System.currentTimeMillis() - recordStart).toInt()
                    _duration.value = elapsed
                    // The image changes on every tick, so one full blink cycle takes a second.
                    blinkOn = !blinkOn
                    _blinkImageRes.value =
                        if (blinkOn) R.drawable.ic_record_pause else R.drawable.ic_record_play
                } else {
                    // With neither a take nor a player, the tick does nothing until the job is
                    // cancelled.
                    player?.let { _position.value = it.currentPosition }
                }
            }
        }
    }

    /**
     * Prepares a throwaway player just to read the length. It returns 0 on any failure, and the
     * finally block always releases the player.
     */
    private fun readDuration(path: String): Int {
        val mediaPlayer = MediaPlayer()
        return try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()
            mediaPlayer.duration
        } catch (e: Exception) {
            0
        } finally {
            mediaPlayer.release()
        }
    }

    /**
     * Releases the recorder or player when the view model is destroyed.
     */
    override fun onCleared() {
        stop()
    }

    companion object {
        private const val TICK_MS = 500L
    }
}
