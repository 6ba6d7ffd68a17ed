/*
 * Runs a book's review quiz by voice, one quiz at a time. Loading starts when the view model is
 * created and fills reviewQuiz. The screen then calls tryAnotherQuiz, which copies the quizzes
 * into a round list and asks the first. The voice-chat base class delivers each transcribed answer
 * to handleTranscribeResponse, which has it evaluated, counts it if correct, and asks the next
 * quiz or finishes the round. chatState, quizzes and quizIndex are shared by these steps.
 * chatState also gates the record button: it is USER_ROUND only after a question has been spoken.
 */
package com.jallelin.activity.review_quiz

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jallelin.activity.R
import com.jallelin.activity.VoiceChatViewModel
import com.jallelin.activity.review_quiz.model.ComprehensionQuiz
import com.jallelin.activity.review_quiz.model.PhonicsQuiz
import com.jallelin.activity.review_quiz.model.Quiz
import com.jallelin.activity.review_quiz.model.ReviewQuiz
import com.jallelin.activity.review_quiz.model.WordQuiz
import com.jallelin.activity.review_quiz.usecase.EvaluateAnswerUsecase
import com.jallelin.activity.review_quiz.usecase.ReviewQuizActivityDetailUsecase
import com.jallelin.annotation.ActivityTypes
import com.jallelin.annotation.ChatStates
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.ROLE_LAURA
import com.jallelin.annotation.ROLE_USER
import com.jallelin.annotation.SPEAKER_USER
import com.jallelin.model.Book
import com.jallelin.service.dto.review_quiz.ReviewQuizDetailResponse
import com.jallelin.service.usecase.ChatCompleteUsecase
import com.jallelin.service.usecase.SubmitChatRecordUsecase2
import com.jallelin.speech.dto.LanguageInfo
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2
import app.stats.MetricTracker2
import chat.ActionMessage
import chat.ChatMessage
import chat.ChatTextMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Review quiz: after the review card, asks the book's word, phonics and comprehension quizzes one
 * by one, takes each answer by voice and has it evaluated. The state reaches 300 (ended) after the
 * last quiz.
 */
class ReviewQuizViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val fetchActivityDetailUsecase: ReviewQuizActivityDetailUsecase,
    synthesizeVoiceUsecase: SynthesizeVoiceUsecase2,
    transcribeVoiceUsecase: TranscribeVoiceUsecase2,
    submitChatRecordUsecase: SubmitChatRecordUsecase2,
    private val evaluateAnswerUsecase: EvaluateAnswerUsecase,
    private val chatCompleteUsecase: ChatCompleteUsecase,
    metricTracker: MetricTracker2,
) : VoiceChatViewModel(
    context,
    savedStateHandle,
    ActivityTypes.REVIEW_QUIZ,
    synthesizeVoiceUsecase,
    transcribeVoiceUsecase,
    submitChatRecordUsecase,
    metricTracker,
) {
    /**
     * Null until loading succeeds; it stays null if loading fails.
     */
    private val reviewQuiz = MutableLiveData<ReviewQuiz?>()
    private val chatState = MutableLiveData(ChatStates.INTRO)
    private val showPopup = MutableLiveData(false)
    /**
     * Correct answers in the current round; tryAnotherQuiz resets it to 0.
     */
    private val correctAnswerCount = MutableStateFlow(0)
    /**
     * Set true by finishRound and back to false when a new round starts.
     */
    private val allAnswered = MutableLiveData(false)

    /**
     * The current round's quizzes, copied from reviewQuiz at the start of each round; empty until
     * the first round.
     */
    private var quizzes: List<Quiz> = emptyList()
    /**
     * Index of the quiz being answered. It reaches quizzes.size after the last answer, so
     * getOrNull then gives null and late transcriptions are ignored.
     */
    private var quizIndex = 0
    /**
     * Rounds completed through finishRound; isTryAnotherQuiz reads it.
     */
    private var roundsPlayed = 0

    init {
        viewModelScope.launch { loadQuiz() }
    }

    override fun isVoiceEnabled(): Boolean = true

    fun getReviewQuiz(): LiveData<ReviewQuiz?> = reviewQuiz
    /**
     * textMessages, recordState and recordTimeout are not declared here; they come from the
     * voice-chat base class.
     */
    fun getMessages(): LiveData<MutableList<ChatMessage>> = textMessages
    fun getState(): LiveData<Int> = recordState
    fun getTimeout(): LiveData<Boolean> = recordTimeout
    fun getShowPopup(): LiveData<Boolean> = showPopup
    fun getCorrectAnswerCount(): StateFlow<Int> = correctAnswerCount
    fun getAllAnswered(): LiveData<Boolean> = allAnswered

    /** The quiz progress (ChatStates); 300 once every quiz has been answered. */
    fun getChatState(): LiveData<Int> = chatState

    /** Taps on the record button count only while it is the user's turn. */
    fun isInputEnabled(): Boolean = chatState.value == ChatStates.USER_ROUND

    /** True when the review card is shown again after a round has been played. */
    fun isTryAnotherQuiz(): Boolean = roundsPlayed > 0

    /**
     * Start-button label for the review card: the start text before any round, and the try-another
     * text afterwards.
     */
    fun getTryAnotherQuizText(): String =
        context.getString(if (isTryAnotherQuiz()) R.string.review_quiz_try_another else R.string.review_quiz_start)

    fun getAccentColor(): Int = ContextCompat.getColor(context, R.color.review_quiz_accent)

    /** Starts a round of quizzes from the first one, with the score reset. */
    fun tryAnotherQuiz() {
        // Does nothing until loading has succeeded.
        val quiz = reviewQuiz.value ?: return
        quizzes = quiz.getAllQuizzes()
        quizIndex = 0
        correctAnswerCount.value = 0
        allAnswered.value = false
        // With no quizzes the state goes straight to ended. finishRound is skipped, so
        // roundsPlayed stays the same and the chat is not completed.
        if (quizzes.isEmpty()) {
            chatState.value = ChatStates.ENDED
            return
        }
        viewModelScope.launch { askQuestion(quizzes[0]) }
    }

    private suspend fun loadQuiz() {
        // A failed call and a missing body are both handled as null.
        val response = fetchActivityDetailUsecase.loadDetail(contentId).getOrNull()
        if (response == null) {
            setRecordState(RECORDING_FAILED)
            return
        }
        reviewQuiz.value = toReviewQuiz(response)
    }

    private suspend fun askQuestion(quiz: Quiz) {
        // LAURA_ROUND keeps isInputEnabled false while the question is spoken.
        chatState.value = ChatStates.LAURA_ROUND
        // Hides the correct-answer popup left over from the previous answer.
        showPopup.value = false
        // Word and phonics quizzes show their options. For example, "Which is big?" with ["huge",
        // "tiny"] becomes "Which is big?\nhuge / tiny". Comprehension quizzes show only the
        // question.
        val text = when (quiz) {
            is WordQuiz -> questionWithOptions(quiz.question, quiz.options)
            is PhonicsQuiz -> questionWithOptions(quiz.question, quiz.options)
            is ComprehensionQuiz -> quiz.question
        }
        logText(ROLE_LAURA, text)
        // The user's turn starts only when the question has finished playing.
        addVoiceChatMessage(
            message = text,
            onSpeakComplete = { chatState.value = ChatStates.USER_ROUND }
        )
    }

    override suspend fun handleTranscribeResponse(
        message: String,
        audioUrl: String,
        languageInfo: LanguageInfo
    ) {
        // No current quiz, either before the first round or after the last answer: the
        // transcription is dropped.
        val quiz = quizzes.getOrNull(quizIndex) ?: return
        // Locks input while the answer is evaluated.
        chatState.value = ChatStates.LAURA_ROUND
        addMessage(ChatTextMessage(SPEAKER_USER, message = message, messageAudioUrl = audioUrl))
        logAnswer(ROLE_USER, message, audioUrl)

        val evaluation = evaluateAnswerUsecase.evaluateAnswer(
            chatContextId, contentId, quiz.quizId, quizTypeOf(quiz), message, englishLevel
        ).getOrNull()
        if (evaluation == null) {
            // Not evaluated: the same quiz is answered again.
            setRecordState(RECORDING_FAILED)
            // quizIndex is not advanced, so the user answers the same quiz again.
            chatState.value = ChatStates.USER_ROUND
            return
        }

        logText(ROLE_LAURA, evaluation.feedback)
        if (evaluation.correct) {
            correctAnswerCount.value = correctAnswerCount.value + 1
            showPopup.value = true
        }
        addVoiceChatMessage(message = evaluation.feedback)
        if (quiz is ComprehensionQuiz && !evaluation.correct) {
            // A wrong comprehension answer is followed by the expected answer, shown as an action
            // message.
            addMessage(ActionMessage(context.getString(R.string.comprehension_key_prompt), quiz.answer))
        }

        // Example: with 3 quizzes, the third answer makes quizIndex 3, which is not below 3, so
        // the round finishes.
        quizIndex++
        if (quizIndex < quizzes.size) {
            askQuestion(quizzes[quizIndex])
        } else {
            finishRound()
        }
    }

    override suspend fun handleTranscribeFailure() {
        chatState.value = ChatStates.USER_ROUND
    }

    private suspend fun finishRound() {
        // From now on the review card offers another try and can be dismissed.
        roundsPlayed++
        allAnswered.value = true
        // ENDED is set only after this suspending call returns.
        chatCompleteUsecase.execute(chatContextId)
        chatState.value = ChatStates.ENDED
    }

    /**
     * With an empty option list, only the question is returned.
     */
    private fun questionWithOptions(question: String, options: List<String>): String =
        if (options.isEmpty()) question else question + "\n" + options.joinToString(" / ")

    /**
     * These strings match the quizType values that toReviewQuiz filters on.
     */
    private fun quizTypeOf(quiz: Quiz): String = when (quiz) {
        is WordQuiz -> "word"
        is PhonicsQuiz -> "phonics"
        is ComprehensionQuiz -> "comprehension"
    }

    /**
     * Splits the response's quizzes by quizType; items of any other type are dropped. The phonics
     * list is always empty, so the card's phonics list shows no rows.
     */
    private fun toReviewQuiz(response: ReviewQuizDetailResponse): ReviewQuiz {
        val items = response.quizzes
        return ReviewQuiz(
            contentId = response.contentId,
            book = Book(response.title, response.coverImage),
            title = response.title,
            words = response.words,
            phonics = emptyList(),
            comprehensionQuizzes = items.filter { it.quizType == "comprehension" }
                .map { ComprehensionQuiz(it.quizId, it.question, it.answer) },
            phonicsQuizzes = items.filter { it.quizType == "phonics" }
                .map { PhonicsQuiz(it.quizId, it.question, it.answer, it.options) },
            wordQuizzes = items.filter { it.quizType == "word" }
                .map { WordQuiz(it.quizId, it.question, it.answer, it.options) },
        )
    }
}
