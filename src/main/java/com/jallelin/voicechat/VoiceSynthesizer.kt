/*
 * Contract for speaking a message in a synthesized voice. speakMessage reports preparation and
 * completion through callbacks, synthesizedVoiceSpeaking shows whether audio is playing, and
 * stopSpeaking halts playback.
 */
package com.jallelin.voicechat

import androidx.lifecycle.MutableLiveData
import com.jallelin.annotation.RecordingState
import com.jallelin.model.VoiceProfile

interface VoiceSynthesizer {

    val synthesizedVoiceSpeaking: MutableLiveData<Boolean>

    suspend fun speakMessage(
        message: String,
        voiceProfile: VoiceProfile,
        speechRate: Float,
        reservedWord: String? = null,
        onSpeakPrepared: SynthesizeVoicePreparedCallback,
        onSpeakComplete: SynthesizeVoiceCompleteCallback,
        @RecordingState recordingStateChecker: () -> Int = { 1 }
    )

    fun stopSpeaking()
}
