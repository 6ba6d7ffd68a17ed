/*
 * Runs a role-play with the user by voice. Creation loads the detail, which the screen shows as a
 * scenario card. startRoleplay has the partner speak the scenario, and the user's turn begins
 * after that speech. The voice-chat base class hands each transcribed line to
 * handleTranscribeResponse, which grammar-checks it, fetches the partner's reply and speaks it.
 * chatState gates recording. finishRoleplay sets ENDED, which stops the turns from coming back.
 */
package com.jallelin.activity.roleplay

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jallelin.activity.VoiceChatViewModel
import com.jallelin.activity.roleplay.usecase.FetchRoleplayResponseUsecase
import com.jallelin.activity.roleplay.usecase.RoleplayActivityDetailUsecase
import com.jallelin.annotation.ActivityTypes
import com.jallelin.annotation.ChatStates
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.ROLE_LAURA
import com.jallelin.annotation.ROLE_USER
import com.jallelin.annotation.SPEAKER_USER
import com.jallelin.service.dto.roleplay.RoleplayDetailResponse
import com.jallelin.service.usecase.ChatCompleteUsecase
import com.jallelin.service.usecase.CheckGrammarUsecase
import com.jallelin.service.usecase.SubmitChatRecordUsecase2
import com.jallelin.speech.dto.LanguageInfo
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2
import app.stats.MetricTracker2
import chat.ChatMessage
import chat.ChatMessage2
import chat.ChatTextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Role-play: plays the scenario of the book with the user by voice. Each spoken line of the user
 * is grammar-checked and answered by the partner's next line.
 */
class RoleplayViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val fetchActivityDetailUsecase: RoleplayActivityDetailUsecase,
    synthesizeVoiceUsecase: SynthesizeVoiceUsecase2,
    transcribeVoiceUsecase: TranscribeVoiceUsecase2,
    submitChatRecordUsecase: SubmitChatRecordUsecase2,
    private val fetchRoleplayResponseUsecase: FetchRoleplayResponseUsecase,
    private val checkGrammarUsecase: CheckGrammarUsecase,
    private val chatCompleteUsecase: ChatCompleteUsecase,
    metricTracker: MetricTracker2,
) : VoiceChatViewModel(
    context,
    savedStateHandle,
    ActivityTypes.ROLEPLAY,
    synthesizeVoiceUsecase,
    transcribeVoiceUsecase,
    submitChatRecordUsecase,
    metricTracker,
) {
    /**
     * Set only when loading succeeds. If it stays unset, getHints is empty and startRoleplay does
     * nothing.
     */
    private val detail = MutableLiveData<RoleplayDetailResponse>()
    private val chatState = MutableLiveData(ChatStates.INTRO)

    init {
        viewModelScope.launch {
            val response = fetchActivityDetailUsecase.fetchDetail(contentId).getOrNull()
            // A failed load is shown as a failed recording state.
            if (response == null) setRecordState(RECORDING_FAILED) else detail.value = response
        }
    }

    override fun isVoiceEnabled(): Boolean = true

    /** The book, scenario and hints, once loaded. */
    fun getDetail(): LiveData<RoleplayDetailResponse> = detail
    fun getMessages(): LiveData<MutableList<ChatMessage>> = textMessages
    fun getChatState(): LiveData<Int> = chatState
    /**
     * Empty before the detail has loaded.
     */
    fun getHints(): List<String> = detail.value?.hints ?: emptyList()

    /** Recording is allowed only while it is the user's turn. */
    fun canRecord(): Boolean = chatState.value == ChatStates.USER_ROUND

    /** The scenario has been read: the partner opens with it and the user answers. */
    fun startRoleplay() {
        // Does nothing before the detail has loaded.
        val scenario = detail.value?.scenario ?: return
        // The scenario text is spoken as the partner's opening line.
        viewModelScope.launch { speakPartnerLine(scenario) }
    }

    /** Ends the role-play: the chat record is completed and no more turns are taken. */
    fun finishRoleplay() {
        // ENDED is set first, so a pending end-of-speech callback does not hand the turn back to
        // the user.
        chatState.value = ChatStates.ENDED
        // The activity finishes at once, which cancels viewModelScope: the call goes out on a scope of its own.
        CoroutineScope(Dispatchers.Main).launch { chatCompleteUsecase.execute(chatContextId) }
    }

    private suspend fun speakPartnerLine(line: String) {
        // Locks recording while the partner speaks.
        chatState.value = ChatStates.LAURA_ROUND
        logText(ROLE_LAURA, line)
        addVoiceChatMessage(
            message = line,
            onSpeakComplete = {
                if (chatState.value != ChatStates.ENDED) chatState.value = ChatStates.USER_ROUND
            }
        )
    }

    override suspend fun handleTranscribeResponse(
        message: String,
        audioUrl: String,
        languageInfo: LanguageInfo
    ) {
        // Locks recording while the line is checked and answered.
        chatState.value = ChatStates.LAURA_ROUND
        addMessage(ChatTextMessage(SPEAKER_USER, message = message, messageAudioUrl = audioUrl))
        logText(ROLE_USER, message, audioUrl)

        // Read after the user's line was added; only ChatMessage2 items are kept, and the same
        // list goes to both calls.
        val history = getChatItems().filterIsInstance<ChatMessage2>()
        // A failed grammar check is skipped, and the reply is still fetched.
        checkGrammarUsecase.execute(chatContextId, history).getOrNull()?.let {
            // A suggestion is attached only when it is not empty and differs from what was said.
            if (it.suggestion.isNotEmpty() && it.suggestion != message) attachGrammarCheck(message, it)
        }

        val reply = fetchRoleplayResponseUsecase
            .fetchRoleplayResponse(chatContextId, contentId, history, englishLevel)
            .getOrNull()
        // Without a reply, the turn goes back to the user, who can say the line again.
        if (reply == null) {
            setRecordState(RECORDING_FAILED)
            chatState.value = ChatStates.USER_ROUND
            return
        }
        speakPartnerLine(reply.content)
    }

    override suspend fun handleTranscribeFailure() {
        // A failed transcription gives the turn back so the user can record again.
        chatState.value = ChatStates.USER_ROUND
    }
}
