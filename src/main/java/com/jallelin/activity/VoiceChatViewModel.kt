/*
 * Base view model for a voice chat screen that merges a chat message store, a chat logger, a voice
 * synthesizer and a recorder into one object through delegation. A recording's file is transcribed
 * on viewModelScope while a user placeholder is shown. The record state is then updated and the
 * result is handed to a subclass hook. Spoken replies go through addVoiceChatMessage, which adds
 * the text bubble only once synthesis is prepared. Clearing stops audio, submits pending records
 * and ends the activity metric.
 */
package com.jallelin.activity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallelin.annotation.ActivityType
import com.jallelin.annotation.EnglishLevel
import com.jallelin.annotation.RECORDING_ANALYZING_COMPLETE
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.RECORDING_READY
import com.jallelin.annotation.SPEAKER_LAURA
import com.jallelin.annotation.SPEAKER_USER
import com.jallelin.component.chat.ChatStore
import com.jallelin.component.chat.ChatStoreImpl
import com.jallelin.logger.ChatLogger2
import com.jallelin.logger.DefaultChatLogger
import com.jallelin.model.ProfileImage
import com.jallelin.model.VoiceProfile
import com.jallelin.record.RecordController
import com.jallelin.record.RecordingController2
import com.jallelin.service.usecase.SubmitChatRecordUsecase2
import com.jallelin.speech.dto.LanguageInfo
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2
import com.jallelin.voicechat.DefaultVoiceSynthesizer
import com.jallelin.voicechat.SynthesizeVoiceCompleteCallback
import com.jallelin.voicechat.SynthesizeVoicePreparedCallback
import com.jallelin.voicechat.VoiceSynthesizer
import app.speech.SpeechRateLookup
import app.stats.MetricTracker2
import chat.ChatTextMessage
import kotlinx.coroutines.launch
import java.io.File

/**
 * recordController is a constructor parameter so that the instance backing the
 * RecordingController2 delegation is the same one startRecording calls. chatContextId falls back
 * to an empty string when the saved state has no "chat-context-id".
 */
abstract class VoiceChatViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    @ActivityType private val activityType: String,
    synthesizeVoiceUsecase: SynthesizeVoiceUsecase2,
    private val transcribeVoiceUsecase: TranscribeVoiceUsecase2,
    private val submitChatRecordUsecase: SubmitChatRecordUsecase2,
    private val metricTracker: MetricTracker2,
    protected val chatContextId: String = savedStateHandle["chat-context-id"] ?: "",
    private val recordController: RecordController = RecordController(context)
) : ViewModel(),
    ChatStore by ChatStoreImpl(),
    ChatLogger2 by DefaultChatLogger(chatContextId, submitChatRecordUsecase),
    VoiceSynthesizer by DefaultVoiceSynthesizer(synthesizeVoiceUsecase),
    RecordingController2 by recordController {

    /**
     * The !! makes construction throw if the screen's arguments lack "english-level".
     */
    @EnglishLevel
    val englishLevel: String = savedStateHandle["english-level"]!!
    /**
     * Also required: a missing "content-id" throws during construction.
     */
    protected val contentId: String = savedStateHandle["content-id"]!!

    /**
     * Runs after the properties above are initialized, so contentId is already set when the start
     * is tracked.
     */
    init {
        metricTracker.trackActivityStart(activityType, contentId)
    }

    abstract fun isVoiceEnabled(): Boolean

    /** The recorder's loudness, as the screen bindings read it. */
    val decibelLevel: LiveData<Int> get() = decibel

    /** The recorder's state, as the screen bindings read it. */
    val recordStateLive: LiveData<Int> get() = recordState

    /**
     * Passed as the transcription prompt. Subclasses override it to send a value, and the base
     * sends null.
     */
    protected open fun transcribeLanguage(): String? = null

    override fun onCleared() {
        super.onCleared()
        stopSpeaking()
        stopRecording()

        // viewModelScope is already cancelled when onCleared runs: the pending logs go out on a scope of their own.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            submitPendingRecords()
        }
        metricTracker.trackActivityEnd()
    }

    /**
     * The listener is set before recording starts, so the finished file reaches transcribeRecord.
     * Calling recordController directly reaches the delegate, since this override replaces the
     * delegated member.
     */
    override fun startRecording() {
        metricTracker.trackRecordStart()
        setRecordFinishedListener {
            transcribeRecord(it)
        }
        recordController.startRecording()
    }

    open fun stopSpeakingAndRecording() {
        stopSpeaking()
        stopRecording()
    }

    private fun transcribeRecord(file: File) {
        viewModelScope.launch {
            // Shows a user-side placeholder while the transcription request is in flight.
            addPlaceholderMessage(SPEAKER_USER)
            val result = transcribeVoiceUsecase.execute(
                contentId = contentId,
                file = file,
                prompt = transcribeLanguage()
            )
            // RECORDING_ANALYZING_COMPLETE is set and the placeholder cleared before the branch, so
            // both outcomes start from an empty list.
            setRecordState(RECORDING_ANALYZING_COMPLETE)
            clearMessages()

            // On success the state moves from ANALYZING_COMPLETE to READY. Otherwise it moves to
            // FAILED, and the subclass hook runs after the state is set.
            if (result.isSuccess) {
                val response = result.getOrThrow()
                metricTracker.trackTranscribeSuccess()
                setRecordState(RECORDING_READY)
                handleTranscribeResponse(
                    message = response.text!!,
                    audioUrl = response.audioUrl,
                    languageInfo = response.languageInfo
                )
            } else {
                setRecordState(RECORDING_FAILED)
                handleTranscribeFailure()
            }
        }
    }

    /**
     * The speech rate defaults to the rate looked up for englishLevel, so each call speaks at the
     * learner's level unless overridden.
     */
    protected suspend fun addVoiceChatMessage(
        message: String,
        speechMessage: String = message,
        reservedWord: String? = null,
        profileImage: ProfileImage? = null,
        voiceProfile: VoiceProfile = VoiceProfile.Builder.default,
        speechRate: Float = SpeechRateLookup.speechRateFor(englishLevel),
        onSpeakPrepared: SynthesizeVoicePreparedCallback? = null,
        onSpeakComplete: SynthesizeVoiceCompleteCallback? = null
    ) {
        // The displayed message and the spoken speechMessage may differ. The bubble is added in
        // the prepared callback, so it appears only when audio is ready, and the caller's own
        // callback runs after it. recordingStateChecker lets the synthesizer read the current
        // record state.
        speakMessage(
            message = speechMessage,
            voiceProfile = voiceProfile,
            speechRate = speechRate,
            reservedWord = reservedWord,
            onSpeakPrepared = {
                addMessage(
                    ChatTextMessage(
                        SPEAKER_LAURA,
                        message = message,
                        profileImage = profileImage
                    )
                )
                onSpeakPrepared?.onSynthesizeVoiceSpeakPrepared()
            },
            onSpeakComplete = { onSpeakComplete?.onSynthesizeVoiceSpeakComplete() },
            recordingStateChecker = { currentRecordState() })
    }

    /**
     * Called on viewModelScope after the record state is READY and the message list has been
     * cleared.
     */
    protected abstract suspend fun handleTranscribeResponse(
        message: String,
        audioUrl: String,
        languageInfo: LanguageInfo
    )

    /**
     * Called after the state is set to RECORDING_FAILED and the placeholder has been cleared.
     */
    protected abstract suspend fun handleTranscribeFailure()
}
