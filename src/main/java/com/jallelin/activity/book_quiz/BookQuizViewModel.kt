/*
 * Runs a voice quiz over a book on top of the shared voice-chat base. It loads the quiz on
 * creation, then switches quizStatus to LAURA_ROUND while a question or feedback is spoken and to
 * USER_ROUND once speaking completes. Each transcribed answer comes into handleTranscribeResponse,
 * which has it evaluated as DEFAULT or LAST_CHANCE by the attempt counter, then either moves to
 * the next question or lets the user try the same one once more. Only that method changes
 * quizIndex, attempt and correctCount. A record-state observer, registered in init and removed in
 * onCleared, runs the countdown shown while recording.
 */
package com.jallelin.activity.book_quiz

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jallelin.activity.VoiceChatViewModel
import com.jallelin.activity.book_quiz.model.BookQuiz
import com.jallelin.activity.book_quiz.usecase.BookQuizActivityDetailUsecase
import com.jallelin.activity.book_quiz.usecase.EvaluateAnswerUsecase
import com.jallelin.annotation.ActivityTypes
import com.jallelin.annotation.ChatStates
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.RECORDING_IN_PROGRESS
import com.jallelin.annotation.ROLE_LAURA
import com.jallelin.annotation.ROLE_USER
import com.jallelin.annotation.SPEAKER_USER
import com.jallelin.annotation.SubmitStates
import com.jallelin.service.dto.book_quiz.BookQuizItem
import com.jallelin.service.usecase.ChatCompleteUsecase
import com.jallelin.service.usecase.SubmitChatRecordUsecase2
import com.jallelin.speech.dto.LanguageInfo
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2
import app.stats.MetricTracker2
import chat.ChatMessage
import chat.ChatTextMessage
import kotlinx.coroutines.launch

/**
 * Book quiz: asks the book's quiz questions one by one, takes each answer by voice, has it
 * evaluated (a wrong first answer gets one last chance) and counts the correct ones.
 */
class BookQuizViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val fetchActivityDetailUsecase: BookQuizActivityDetailUsecase,
    synthesizeVoiceUsecase: SynthesizeVoiceUsecase2,
    transcribeVoiceUsecase: TranscribeVoiceUsecase2,
    submitChatRecordUsecase: SubmitChatRecordUsecase2,
    private val evaluateAnswerUsecase: EvaluateAnswerUsecase,
    private val chatCompleteUsecase: ChatCompleteUsecase,
    metricTracker: MetricTracker2,
) : VoiceChatViewModel(
    context,
    savedStateHandle,
    ActivityTypes.BOOK_QUIZ,
    synthesizeVoiceUsecase,
    transcribeVoiceUsecase,
    submitChatRecordUsecase,
    metricTracker,
) {
    /**
     * Stays null until loadQuiz succeeds; handleTranscribeResponse ignores answers while it is
     * null.
     */
    private var bookQuiz: BookQuiz? = null
    /**
     * Position in quizzes of the question being answered; it equals quizzes.size after the last
     * answer, which is when finishQuiz runs.
     */
    private var quizIndex = 0
    /**
     * 0 for the first answer to a question and 1 after one wrong answer; it goes back to 0
     * whenever the quiz moves to the next question.
     */
    private var attempt = 0
    private var correctCount = 0

    /** Seconds left of the current recording, shown by the timer. */
    val remainingSeconds = MutableLiveData(MAX_ANSWER_SECONDS)
    /**
     * Set to the book's cover image once the quiz has loaded.
     */
    val profileImageUrl = MutableLiveData<String>()
    val allAnswered = MutableLiveData(false)
    /**
     * Text of the form "correct/total", for example "2/5".
     */
    val scoreBoxText = MutableLiveData("")

    /**
     * Set only in finishQuiz, with the whole quiz, after the chat has been marked complete.
     */
    private val quizResult = MutableLiveData<BookQuiz>()
    /**
     * Starts at INTRO, so canRecord is false until the first question has been spoken.
     */
    private val quizStatus = MutableLiveData(ChatStates.INTRO)
    private val answerCorrect = MutableLiveData(false)

    /**
     * Kept in a field so that onCleared can remove this same instance: observeForever has no
     * lifecycle that would remove it.
     */
    private val recordStateObserver = androidx.lifecycle.Observer<Int> { onRecordStateChanged(it) }

    init {
        recordState.observeForever(recordStateObserver)
        viewModelScope.launch { loadQuiz() }
    }

    override fun isVoiceEnabled(): Boolean = true

    fun quizResult(): LiveData<BookQuiz> = quizResult
    fun messages(): LiveData<MutableList<ChatMessage>> = textMessages
    fun recorderState(): LiveData<Int> = recordState
    fun countdownTimeout(): LiveData<Boolean> = recordTimeout
    fun quizStatus(): LiveData<Int> = quizStatus
    fun answerCorrect(): LiveData<Boolean> = answerCorrect

    fun currentRecorderState(): Int = currentRecordState()

    /** Recording is allowed only while it is the user's turn. */
    fun canRecord(): Boolean = quizStatus.value == ChatStates.USER_ROUND

    fun score(): Int = correctCount

    /**
     * 0 before the quiz has loaded or when loading failed.
     */
    fun maxScore(): Int = bookQuiz?.quizzes?.size ?: 0

    /**
     * ENDED makes canRecord false for good.
     */
    fun onResultDialogClosed() {
        quizStatus.value = ChatStates.ENDED
    }

    /**
     * A failed fetch or a quiz with no questions only reports RECORDING_FAILED, and quizStatus
     * stays INTRO; the isEmpty check is also what makes quizzes[0] safe below.
     */
    private suspend fun loadQuiz() {
        val result = fetchActivityDetailUsecase.execute(contentId)
        val quiz = result.getOrNull()?.let { BookQuiz.from(it) }
        if (quiz == null || quiz.quizzes.isEmpty()) {
            setRecordState(RECORDING_FAILED)
            return
        }
        bookQuiz = quiz
        profileImageUrl.value = quiz.coverImage
        updateScoreBox()
        askQuestion(quiz.quizzes[0])
    }

    /**
     * answerCorrect is reset so a correct flag from the previous question does not carry over; the
     * user's turn opens only from onSpeakComplete, after the question has been spoken.
     */
    private suspend fun askQuestion(item: BookQuizItem) {
        quizStatus.value = ChatStates.LAURA_ROUND
        answerCorrect.value = false
        logText(ROLE_LAURA, item.question)
        addVoiceChatMessage(
            message = item.question,
            onSpeakComplete = { quizStatus.value = ChatStates.USER_ROUND }
        )
    }

    override suspend fun handleTranscribeResponse(
        message: String,
        audioUrl: String,
        languageInfo: LanguageInfo
    ) {
        val quiz = bookQuiz ?: return
        val item = quiz.quizzes[quizIndex]
        // Closes the user's turn at once, so no second recording starts while this answer is being
        // evaluated.
        quizStatus.value = ChatStates.LAURA_ROUND
        addMessage(ChatTextMessage(SPEAKER_USER, message = message, messageAudioUrl = audioUrl))
        logAnswer(ROLE_USER, message, audioUrl)

        // The second answer to the same question is sent as LAST_CHANCE.
        val state = if (attempt == 0) SubmitStates.DEFAULT else SubmitStates.LAST_CHANCE
        val evaluation = evaluateAnswerUsecase.execute(
            chatContextId, contentId, item.quizId, message, state, englishLevel
        ).getOrNull()
        if (evaluation == null) {
            // The answer could not be evaluated: the user answers the same question again.
            setRecordState(RECORDING_FAILED)
            quizStatus.value = ChatStates.USER_ROUND
            return
        }

        logText(ROLE_LAURA, evaluation.feedback)
        if (evaluation.correct) {
            correctCount++
            answerCorrect.value = true
        }
        // Example with 3 questions: a wrong answer to question 0 sets attempt to 1 and the
        // question stays open; a second wrong answer resets attempt to 0 and moves quizIndex to 1,
        // and the score box shows "0/3".
        if (evaluation.correct || attempt > 0) {
            attempt = 0
            quizIndex++
            updateScoreBox()
            // No onSpeakComplete here: the turn is handed back by the next question's callback,
            // and after the last question it is not handed back at all.
            addVoiceChatMessage(message = evaluation.feedback)
            if (quizIndex < quiz.quizzes.size) {
                askQuestion(quiz.quizzes[quizIndex])
            } else {
                finishQuiz(quiz)
            }
        } else {
            // One last chance for the same question.
            attempt++
            addVoiceChatMessage(
                message = evaluation.feedback,
                onSpeakComplete = { quizStatus.value = ChatStates.USER_ROUND }
            )
        }
    }

    /**
     * A failed transcription hands the same turn back, so the user can record the answer again.
     */
    override suspend fun handleTranscribeFailure() {
        quizStatus.value = ChatStates.USER_ROUND
    }

    /**
     * allAnswered is set before the completion call, while quizResult is set only after that call
     * returns.
     */
    private suspend fun finishQuiz(quiz: BookQuiz) {
        allAnswered.value = true
        chatCompleteUsecase.execute(chatContextId)
        quizResult.value = quiz
    }

    private fun updateScoreBox() {
        scoreBoxText.value = "${correctCount}/${maxScore()}"
    }

    /**
     * Each change to RECORDING_IN_PROGRESS resets the timer to 20 and launches a new countdown
     * coroutine.
     */
    private fun onRecordStateChanged(state: Int?) {
        if (state == RECORDING_IN_PROGRESS) {
            remainingSeconds.value = MAX_ANSWER_SECONDS
            viewModelScope.launch { countDown() }
        }
    }

    /**
     * Polls every 250 ms while recording; remainingTime() is in milliseconds, so for example
     * 12,750 shows 12, clamped to 0..20, and the loop ends as soon as the record state changes.
     */
    private suspend fun countDown() {
        while (currentRecordState() == RECORDING_IN_PROGRESS) {
            remainingSeconds.value = (remainingTime() / 1000L).coerceIn(0L, MAX_ANSWER_SECONDS)
            kotlinx.coroutines.delay(250L)
        }
    }

    override fun onCleared() {
        recordState.removeObserver(recordStateObserver)
        super.onCleared()
    }

    /**
     * 20 seconds is both the timer's starting value and the upper bound of what it shows.
     */
    private companion object {
        const val MAX_ANSWER_SECONDS = 20L
    }
}
