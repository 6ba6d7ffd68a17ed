/*
 * Runs an interview with one character of a book on top of the shared voice-chat base. init loads
 * the activity detail; selectCharacter opens the user's turn and fetches suggested questions. Each
 * transcribed question then goes through handleTranscribeResponse, where it is logged,
 * grammar-checked against the chat history and answered by the character, and the turn returns to
 * the user once the reply has been spoken. chatState is the turn flag that canRecord reads;
 * finishInterview sets it to ENDED, and a reply still being spoken then does not reopen the turn.
 */
package com.jallelin.activity.interview

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jallelin.activity.VoiceChatViewModel
import com.jallelin.activity.interview.model.Character
import com.jallelin.activity.interview.model.InterviewCharacter
import com.jallelin.activity.interview.usecase.FetchInterviewResponseUsecase
import com.jallelin.activity.interview.usecase.FetchRecommendedQuestionUsecase
import com.jallelin.activity.interview.usecase.InterviewActivityDetailUsecase
import com.jallelin.annotation.ActivityTypes
import com.jallelin.annotation.ChatStates
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.ROLE_LAURA
import com.jallelin.annotation.ROLE_USER
import com.jallelin.annotation.SPEAKER_USER
import com.jallelin.model.ProfileImage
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
 * Character interview: the user picks a character of the book and interviews it by voice. Each
 * question is grammar-checked and answered by the character; suggested questions are offered.
 */
class InterviewCharacterViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val fetchActivityDetailUsecase: InterviewActivityDetailUsecase,
    synthesizeVoiceUsecase: SynthesizeVoiceUsecase2,
    transcribeVoiceUsecase: TranscribeVoiceUsecase2,
    submitChatRecordUsecase: SubmitChatRecordUsecase2,
    private val fetchSuggestedQuestionUsecase: FetchRecommendedQuestionUsecase,
    private val fetchInterviewResponseUsecase: FetchInterviewResponseUsecase,
    private val checkGrammarUsecase: CheckGrammarUsecase,
    private val chatCompleteUsecase: ChatCompleteUsecase,
    metricTracker: MetricTracker2,
) : VoiceChatViewModel(
    context,
    savedStateHandle,
    ActivityTypes.INTERVIEW_CHARACTER,
    synthesizeVoiceUsecase,
    transcribeVoiceUsecase,
    submitChatRecordUsecase,
    metricTracker,
) {
    /**
     * Stays unset when loading fails, so the screen's observer never offers the character choice.
     */
    private val activityDetail = MutableLiveData<InterviewCharacter>()
    private val selectedCharacter = MutableLiveData<Character>()
    private val selectedCharacterName = MutableLiveData<String>()
    /**
     * Starts empty and goes back to empty whenever a fetch fails.
     */
    private val suggestedQuestions = MutableLiveData<List<String>>(emptyList())
    /**
     * INTRO until a character is picked, so recording is refused before that.
     */
    private val chatState = MutableLiveData(ChatStates.INTRO)

    init {
        viewModelScope.launch {
            val response = fetchActivityDetailUsecase.execute(contentId).getOrNull()
            // On failure only RECORDING_FAILED is reported and no detail is published.
            if (response == null) setRecordState(RECORDING_FAILED) else activityDetail.value = InterviewCharacter.from(response)
        }
    }

    override fun isVoiceEnabled(): Boolean = true

    fun getActivityDetail(): LiveData<InterviewCharacter> = activityDetail
    fun getSelectedCharacter(): LiveData<Character> = selectedCharacter
    fun getSelectedCharacterName(): LiveData<String> = selectedCharacterName
    fun getSuggestedQuestions(): LiveData<List<String>> = suggestedQuestions
    fun getMessages(): LiveData<MutableList<ChatMessage>> = textMessages
    fun getChatState(): LiveData<Int> = chatState

    /** Recording is allowed only once a character is chosen and while it is the user's turn. */
    fun canRecord(): Boolean = chatState.value == ChatStates.USER_ROUND

    /** The user picked [character]: the interview with it starts and questions are suggested. */
    fun selectCharacter(character: Character) {
        selectedCharacter.value = character
        selectedCharacterName.value = character.name
        chatState.value = ChatStates.USER_ROUND
        // Until the questions arrive, the help list keeps its previous value, which is empty at
        // first.
        viewModelScope.launch { loadSuggestedQuestions(character) }
    }

    /** Ends the interview: the chat record is completed and no more turns are taken. */
    fun finishInterview() {
        chatState.value = ChatStates.ENDED
        // The activity finishes at once, which cancels viewModelScope: the call goes out on a scope of its own.
        CoroutineScope(Dispatchers.Main).launch { chatCompleteUsecase.execute(chatContextId) }
    }

    /**
     * Any failure gives an empty list, and the help button then shows nothing.
     */
    private suspend fun loadSuggestedQuestions(character: Character) {
        suggestedQuestions.value = fetchSuggestedQuestionUsecase
            .execute(chatContextId, contentId, character.characterId, englishLevel)
            .getOrNull()?.questions ?: emptyList()
    }

    override suspend fun handleTranscribeResponse(
        message: String,
        audioUrl: String,
        languageInfo: LanguageInfo
    ) {
        // An answer that arrives before a character is chosen is dropped.
        val character = selectedCharacter.value ?: return
        // The turn closes at once, so no new recording starts during the grammar check and the
        // reply.
        chatState.value = ChatStates.LAURA_ROUND
        addMessage(ChatTextMessage(SPEAKER_USER, message = message, messageAudioUrl = audioUrl))
        logText(ROLE_USER, message, audioUrl)

        // The grammar check and the character's reply get the same history: the chat items that
        // are ChatMessage2.
        val history = getChatItems().filterIsInstance<ChatMessage2>()
        checkGrammarUsecase.execute(chatContextId, history).getOrNull()?.let {
            // A note is attached only for a non-empty suggestion that differs from what was said;
            // a failed grammar check is skipped, and the reply is still fetched.
            if (it.suggestion.isNotEmpty() && it.suggestion != message) attachGrammarCheck(message, it)
        }

        val reply = fetchInterviewResponseUsecase
            .execute(chatContextId, contentId, history, character.characterId, englishLevel)
            .getOrNull()
        // Without a reply the user's turn is handed back, and the user asks again.
        if (reply == null) {
            setRecordState(RECORDING_FAILED)
            chatState.value = ChatStates.USER_ROUND
            return
        }
        logText(ROLE_LAURA, reply.content)
        addVoiceChatMessage(
            message = reply.content,
            profileImage = ProfileImage(imageUrl = character.profileImage),
            onSpeakComplete = {
                if (chatState.value != ChatStates.ENDED) chatState.value = ChatStates.USER_ROUND
            }
        )
        // Suggestions are refreshed after every reply, for the same character.
        loadSuggestedQuestions(character)
    }

    /**
     * A failed transcription hands the turn back, so the user can ask again.
     */
    override suspend fun handleTranscribeFailure() {
        chatState.value = ChatStates.USER_ROUND
    }
}
