package com.jallelin.record

import android.content.Context
import android.media.MediaRecorder
import java.io.File
import kotlin.math.log10

/**
 * Records the microphone into an AAC (.m4a) file in the cache directory, one file per
 * recording, and reports the loudness of the last sample.
 */
class VoiceRecorder(private val context: Context) {

    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null

    fun start() {
        stop()
        val dir = File(context.cacheDir, "voice-record").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setAudioSamplingRate(44100)
            mediaRecorder.setAudioEncodingBitRate(96000)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            mediaRecorder.release()
            throw e
        }
        recorder = mediaRecorder
        outputFile = file
    }

    fun stop() {
        val mediaRecorder = recorder ?: return
        recorder = null
        // stop() throws when nothing was recorded; the recorder is released either way.
        runCatching { mediaRecorder.stop() }
        mediaRecorder.release()
    }

    /** The file of the last recording, or null before the first one. */
    fun getOutputFile(): File? = outputFile

    /** Loudness of the largest sample since the last call, in dB (0 when silent or idle). */
    fun getDecibelLevel(): Int {
        val amplitude = runCatching { recorder?.maxAmplitude ?: 0 }.getOrDefault(0)
        if (amplitude <= 0) return 0
        return (20 * log10(amplitude.toDouble())).toInt()
    }
}
