/*
 * Plays synthesized speech for a message by forwarding the VoiceSynthesizer calls to a
 * DefaultVoiceSynthesizer built from the injected use case. startSpeaking launches speakMessage in
 * viewModelScope and sets speechComplete when the completion callback fires. onCleared stops
 * playback so speech does not outlive the ViewModel.
 */
package com.jallelin.modal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallelin.annotation.RecordingState
import com.jallelin.model.VoiceProfile
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2
import com.jallelin.voicechat.DefaultVoiceSynthesizer
import com.jallelin.voicechat.SynthesizeVoiceCompleteCallback
import com.jallelin.voicechat.SynthesizeVoicePreparedCallback
import com.jallelin.voicechat.VoiceSynthesizer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SpeakMessageViewModel @Inject constructor(synthesizeVoiceUsecase: SynthesizeVoiceUsecase2) : ViewModel(),
    VoiceSynthesizer {

    private val synthesizer = DefaultVoiceSynthesizer(synthesizeVoiceUsecase)
    /**
     * Starts false and is only ever set to true. A second completion writes the same value, so the
     * flow does not emit again.
     */
    val speechComplete: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun onCleared() {
        super.onCleared()
        stopSpeaking()
    }

    /**
     * Passes no reservedWord or recordingStateChecker, so those take the interface defaults.
     */
    fun startSpeaking(message: String, voiceProfile: VoiceProfile = VoiceProfile.Builder.default, speechRate: Float = 0.87f) {
        // The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            speakMessage(message,
                voiceProfile,
                speechRate,
                onSpeakPrepared = { },
                onSpeakComplete = { speechComplete.value = true })
        }
    }

    /**
     * Exposes the synthesizer's own LiveData, so observers see its speaking state directly.
     */
    override val synthesizedVoiceSpeaking: androidx.lifecycle.MutableLiveData<Boolean>
        get() = synthesizer.synthesizedVoiceSpeaking

    override suspend fun speakMessage(message: String, voiceProfile: VoiceProfile, speechRate: Float, reservedWord: String?, onSpeakPrepared: SynthesizeVoicePreparedCallback, onSpeakComplete: SynthesizeVoiceCompleteCallback, @RecordingState recordingStateChecker: () -> Int) {
        synthesizer.speakMessage(message, voiceProfile, speechRate, reservedWord, onSpeakPrepared, onSpeakComplete, recordingStateChecker)
    }

    override fun stopSpeaking() {
        synthesizer.stopSpeaking()
    }
}
