/*
 * Turns a text message into synthesized audio through the use case and plays it with a
 * MediaPlayer, queuing clips that arrive while another is playing. speakMessage strips angle
 * brackets, synthesizes, then either queues the file or plays it at once. playVoice's completion
 * listener clears the speaking flag, calls that clip's onSpeakComplete and then next(), which
 * chains through the queue. The player and the queue are shared by speakMessage, the completion
 * listener and stopSpeaking.
 */
package com.jallelin.voicechat

import android.media.MediaPlayer
import kotlin.coroutines.cancellation.CancellationException
import androidx.lifecycle.MutableLiveData
import com.jallelin.annotation.RecordingState
import com.jallelin.model.VoiceProfile
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2
import com.jallelin.annotation.RECORDING_ANALYZING
import com.jallelin.annotation.RECORDING_IN_PROGRESS

internal class DefaultVoiceSynthesizer(
    private val synthesizeVoiceUsecase: SynthesizeVoiceUsecase2
) : VoiceSynthesizer {

    override val synthesizedVoiceSpeaking = MutableLiveData(false)

    override suspend fun speakMessage(
        message: String,
        voiceProfile: VoiceProfile,
        speechRate: Float,
        reservedWord: String?,
        onSpeakPrepared: SynthesizeVoicePreparedCallback,
        onSpeakComplete: SynthesizeVoiceCompleteCallback,
        @RecordingState recordingStateChecker: () -> Int
    ) {
        // Any failure from synthesis or from the MediaPlayer calls is caught here and reported through
        // onSpeakComplete, so speakMessage only throws to its caller on cancellation.
        runCatching {
            // getOrThrow turns a failed Result into an exception, so the surrounding runCatching
            // reports it through onSpeakComplete.
            synthesizeVoiceUsecase.execute(stripTags(message), voiceProfile, speechRate, reservedWord).onSuccess { filepath ->
                onSpeakPrepared.onSynthesizeVoiceSpeakPrepared()

                // onSpeakPrepared has already fired, even when playback is skipped for recording
                // states RECORDING_IN_PROGRESS or RECORDING_ANALYZING.
                if (SPEAK_DISALLOWED_RECORD_STATES.contains(recordingStateChecker())) {
                    return@onSuccess
                }

                // Clips that arrive during playback wait in arrival order; next() later plays them
                // using only their filepath and onSpeakComplete.
                if (voicePlayer.isPlaying) {
                    pendingSynthesizeVoiceJobs.add(SynthesizeVoiceJob(filepath, onSpeakPrepared, onSpeakComplete))
                } else {
                    // When nothing is playing, any leftover queued jobs are dropped, so the newest
                    // message plays immediately.
                    pendingSynthesizeVoiceJobs.clear()
                    playVoice(filepath, onSpeakComplete)
                }
            }.getOrThrow()
        }.onFailure {
            if (it is CancellationException) throw it
            onSpeakComplete.onSynthesizeVoiceSpeakComplete()
        }
    }

    private val pendingSynthesizeVoiceJobs = mutableListOf<SynthesizeVoiceJob>()

    /**
     * Plays the oldest queued job, or does nothing on an empty queue, which ends the chain.
     */
    private fun next() {
        if (pendingSynthesizeVoiceJobs.isEmpty()) return
        val job = pendingSynthesizeVoiceJobs.removeFirst()
        playVoice(job.filepath, job.onSpeakComplete)
    }

    /**
     * Replaced on every playVoice call; the initial instance never gets a data source, so
     * isPlaying is false before the first clip.
     */
    private var voicePlayer: MediaPlayer = MediaPlayer()

    private fun playVoice(
        audioPath: String,
        onSpeakComplete: SynthesizeVoiceCompleteCallback = SynthesizeVoiceCompleteCallback { }
    ) {
        voicePlayer.release()
        voicePlayer = MediaPlayer()
        voicePlayer.setDataSource(audioPath)
        voicePlayer.setOnCompletionListener {
            synthesizedVoiceSpeaking.postValue(false)
            onSpeakComplete.onSynthesizeVoiceSpeakComplete()
            next()
        }
        // prepare() blocks until the file is ready; failures here or in setDataSource reach
        // speakMessage's runCatching when called from there.
        voicePlayer.prepare()
        voicePlayer.start()
        synthesizedVoiceSpeaking.postValue(true)
    }

    /**
     * Deletes only the bracket characters and keeps the text between them, e.g. "<b>hi</b>"
     * becomes "bhi/b".
     */
    private fun stripTags(message: String): String {
        return message
            .replace("<", "")
            .replace(">", "")
    }

    override fun stopSpeaking() {
        synthesizedVoiceSpeaking.postValue(false)
        if (voicePlayer.isPlaying) {
            voicePlayer.stop()
        }
        // Discarded queued jobs never get their onSpeakComplete called.
        if (pendingSynthesizeVoiceJobs.isNotEmpty()) {
            pendingSynthesizeVoiceJobs.clear()
        }
    }

    companion object {
        // Recording states during which synthesized speech is not played
        private val SPEAK_DISALLOWED_RECORD_STATES = arrayOf(RECORDING_IN_PROGRESS, RECORDING_ANALYZING)
    }
}
