/*
 * Loads the practice detail once at construction, then steps through its sentences with one shared
 * set of counters. For each sentence it speaks the key phrase prompt and evaluates the transcribed
 * answer, allowing one retry. It then updates the score and may ask a generated follow-up
 * question, whose reply gets a chat response before the index moves on. chatState is LAURA_ROUND
 * while a line is spoken or a service call runs, and it becomes USER_ROUND when speech completes.
 * Recording is gated on USER_ROUND. Once the index passes the last sentence, the state becomes
 * ENDED and completion is reported.
 */
package com.jallelin.activity.sentence_practice

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jallelin.activity.VoiceChatViewModel
import com.jallelin.activity.sentence_practice.model.KeyPhrase
import com.jallelin.activity.sentence_practice.usecase.EvaluateAnswerUsecase
import com.jallelin.activity.sentence_practice.usecase.FetchChatResponseUsecase
import com.jallelin.activity.sentence_practice.usecase.GenerateRelatedQuestionUsecase
import com.jallelin.activity.sentence_practice.usecase.SentencePracticeActivityDetailUsecase
import com.jallelin.annotation.ActivityTypes
import com.jallelin.annotation.ChatStates
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.ROLE_LAURA
import com.jallelin.annotation.ROLE_USER
import com.jallelin.annotation.SPEAKER_USER
import com.jallelin.annotation.SubmitStates
import com.jallelin.service.dto.sentence_practice.SentencePracticeDetailResponse
import com.jallelin.service.usecase.ChatCompleteUsecase
import com.jallelin.service.usecase.SubmitChatRecordUsecase2
import com.jallelin.speech.dto.LanguageInfo
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2
import app.stats.MetricTracker2
import chat.ChatMessage
import chat.ChatMessage2
import chat.ChatTextMessage
import kotlinx.coroutines.launch

/**
 * Sentence practice: for each model sentence the user says a sentence with the key phrase; it is
 * evaluated (a wrong first try gets one last chance), then a follow-up question about it is asked
 * and the user's reply is answered before the next sentence.
 */
class SentencePracticeViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val fetchActivityDetailUsecase: SentencePracticeActivityDetailUsecase,
    synthesizeVoiceUsecase: SynthesizeVoiceUsecase2,
    transcribeVoiceUsecase: TranscribeVoiceUsecase2,
    submitChatRecordUsecase: SubmitChatRecordUsecase2,
    private val evaluateAnswerUsecase: EvaluateAnswerUsecase,
    private val generateRelatedQuestionUsecase: GenerateRelatedQuestionUsecase,
    private val fetchChatResponseUsecase: FetchChatResponseUsecase,
    private val chatCompleteUsecase: ChatCompleteUsecase,
    metricTracker: MetricTracker2,
) : VoiceChatViewModel(
    context,
    savedStateHandle,
    ActivityTypes.SENTENCE_PRACTICE,
    synthesizeVoiceUsecase,
    transcribeVoiceUsecase,
    submitChatRecordUsecase,
    metricTracker,
) {
    /**
     * Null until the init fetch succeeds; startPractice, askForSentence and
     * handleTranscribeResponse return early while it is null.
     */
    private val detail = MutableLiveData<SentencePracticeDetailResponse>()
    /**
     * Starts at INTRO, so canRecord is false until the first prompt has been spoken.
     */
    private val chatState = MutableLiveData(ChatStates.INTRO)
    /**
     * Holds text such as "2/5": the correct count over the sentence count, written by
     * updateScoreBox.
     */
    val scoreBoxText = MutableLiveData("")

    /**
     * Index into the detail's sentences. It advances after a follow-up reply, or when no follow-up
     * question comes back, and reaching sentences.size ends the practice.
     */
    private var sentenceIndex = 0
    /**
     * 0 on the first try of a sentence and 1 after a wrong first try; it returns to 0 once the
     * sentence is settled.
     */
    private var attempt = 0
    /**
     * Counts sentences judged correct on either try.
     */
    private var correctCount = 0
    /** True after the follow-up question: the next answer is a chat reply, not a sentence. */
    private var answeringFollowUp = false

    init {
        viewModelScope.launch {
            val response = fetchActivityDetailUsecase.execute(contentId).getOrNull()
            if (response == null) {
                // Without a detail nothing else starts; only the recording state shows the
                // failure.
                setRecordState(RECORDING_FAILED)
            } else {
                detail.value = response
                // Shows "0/N" as soon as the sentence count is known.
                updateScoreBox()
            }
        }
    }

    override fun isVoiceEnabled(): Boolean = true

    fun getDetail(): LiveData<SentencePracticeDetailResponse> = detail
    fun getMessages(): LiveData<MutableList<ChatMessage>> = textMessages
    fun getChatState(): LiveData<Int> = chatState

    /** Recording is allowed only while it is the user's turn. */
    fun canRecord(): Boolean = chatState.value == ChatStates.USER_ROUND

    /** The key phrase card has been read: the first sentence is asked for. */
    fun startPractice() {
        // Ignored until the detail has loaded.
        if (detail.value == null) return
        viewModelScope.launch { askForSentence() }
    }

    private suspend fun askForSentence() {
        val practice = detail.value ?: return
        // Also reached after the last follow-up; with 3 sentences, index 3 ends the chat.
        if (sentenceIndex >= practice.sentences.size) {
            chatState.value = ChatStates.ENDED
            // chatState is already ENDED here, so a pending onSpeakComplete cannot hand the turn
            // back to the user.
            chatCompleteUsecase.execute(chatContextId)
            return
        }
        val prompt = practice.keyPhrase.replace("**", "___") +
            if (practice.keywords.isEmpty()) "" else "\n" + practice.keywords.joinToString(" / ")
        speak(prompt)
    }

    private suspend fun speak(line: String) {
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
        // An answer that arrives before the detail loads, or after the last sentence, is dropped
        // without being shown.
        val practice = detail.value ?: return
        val correctAnswer = practice.sentences.getOrNull(sentenceIndex) ?: return
        // Takes the turn away while the services run, so canRecord is false during evaluation.
        chatState.value = ChatStates.LAURA_ROUND
        addMessage(ChatTextMessage(SPEAKER_USER, message = message, messageAudioUrl = audioUrl))
        logAnswer(ROLE_USER, message, audioUrl)

        // A reply to the follow-up is not evaluated, and the sentence counts as done whatever the
        // response.
        if (answeringFollowUp) {
            // The current sentence and the ChatMessage2 items of the chat so far go with the
            // request.
            val reply = fetchChatResponseUsecase.execute(
                chatContextId, contentId, correctAnswer,
                getChatItems().filterIsInstance<ChatMessage2>(), englishLevel
            ).getOrNull()
            // Cleared and advanced before speaking, so askForSentence below prompts the next
            // sentence; a failed response only skips the spoken reply.
            answeringFollowUp = false
            sentenceIndex++
            reply?.let { speak(it.content) }
            askForSentence()
            return
        }

        // The first try is sent as DEFAULT and the retry as LAST_CHANCE.
        val state = if (attempt == 0) SubmitStates.DEFAULT else SubmitStates.LAST_CHANCE
        val evaluation = evaluateAnswerUsecase.evaluateAnswer(
            chatContextId, contentId, KeyPhrase(practice.keyPhrase), correctAnswer, message, state, englishLevel
        ).getOrNull()
        // The turn goes back to the user with attempt unchanged, so the same try can be made
        // again.
        if (evaluation == null) {
            setRecordState(RECORDING_FAILED)
            chatState.value = ChatStates.USER_ROUND
            return
        }
        // A wrong first try only gets feedback and keeps the sentence. A wrong second try
        // continues like a correct one: wrong twice takes attempt 0→1→0, leaves correctCount as it
        // was, and still asks a follow-up.
        if (!evaluation.correct && attempt == 0) {
            attempt++
            speak(evaluation.feedback)
            return
        }
        attempt = 0
        if (evaluation.correct) correctCount++
        updateScoreBox()
        speak(evaluation.feedback)

        // A failed request and a missing question both give null here.
        val question = generateRelatedQuestionUsecase
            .execute(chatContextId, contentId, correctAnswer, englishLevel)
            .getOrNull()?.question
        // With no usable question, the follow-up is skipped and the next sentence is asked for at
        // once.
        if (question.isNullOrEmpty()) {
            sentenceIndex++
            askForSentence()
        } else {
            // Routes the next transcription to the chat-response branch above.
            answeringFollowUp = true
            speak(question)
        }
    }

    override suspend fun handleTranscribeFailure() {
        // A failed transcription gives the turn back without changing attempt or sentenceIndex.
        chatState.value = ChatStates.USER_ROUND
    }

    private fun updateScoreBox() {
        // The denominator is 0 while the detail is null.
        scoreBoxText.value = "$correctCount/${detail.value?.sentences?.size ?: 0}"
    }
}
