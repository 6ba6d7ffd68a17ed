/*
 * Runs a step-by-step question flow for one piece of content, built from saved navigation state.
 * It publishes the current position in questionIndex and sends each shown question on question,
 * which keeps no replay, so only active collectors receive it. The metric use case gets onStart at
 * creation, onComplete after the last question, and onExit when the view model is cleared.
 */
package spindle.speech.container.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.question.BaseSentence
import dagger.hilt.android.lifecycle.HiltViewModel
import speech.SpeechMetricUsecase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QuestionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val metricTrackerUsecase: SpeechMetricUsecase
) : ViewModel() {
    /**
     * The keys "bid", "questions", "book_cover" and "book_cover_title" must be present or `!!`
     * throws; contentId and completed fall back to defaults.
     */
    private val bid: String = savedStateHandle["bid"]!!
    val contentId: String = savedStateHandle["contentId"] ?: ""
    private val _questions: ArrayList<BaseSentence> = savedStateHandle["questions"]!!
    val bookCover: String = savedStateHandle["book_cover"]!!
    val bookCoverTitle: String = savedStateHandle["book_cover_title"]!!
    var isCompleted: Boolean = savedStateHandle["completed"] ?: false
    val question = MutableSharedFlow<BaseSentence>()
    val questionIndex = MutableStateFlow(0)

    init {
        viewModelScope.launch {
            // Resume after the last answered question, unless none or all of them are answered.
            when {
                // With four questions and the first two answered, indexOfLast gives 1, so the flow
                // starts at 2.
                allQuestionsAnswered() || noQuestionsAnswered() -> 0
                else -> {
                    val lastAnswerIndex = _questions.indexOfLast { it.isAnswered() }
                    lastAnswerIndex + 1
                }
            }.let { startIndex ->
                startIndex.coerceAtMost(_questions.size - 1).also {
                    // The cap matters when the final question is answered but an earlier one is
                    // not: with three questions, indexOfLast gives 2, start becomes 3 and is
                    // capped to 2.
                    questionIndex.value = it
                    question.emit(_questions[it])
                }
            }
        }
        viewModelScope.launch {
            metricTrackerUsecase.onStart(bid, contentId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Called directly because viewModelScope is already cancelled once the view model is
        // cleared.
        metricTrackerUsecase.onExit(bid, contentId)
    }

    private fun allQuestionsAnswered() = _questions.all { it.isAnswered() }

    private fun noQuestionsAnswered() = _questions.none { it.isAnswered() }

    private fun anyQuestionAnswered() = _questions.any { it.isAnswered() }

    /**
     * Returns the backing list itself, so changes by callers affect this view model.
     */
    fun getQuestions(): ArrayList<BaseSentence> = _questions

    val currentQuestion: BaseSentence
        get() = _questions[questionIndex.value]

    fun isFirstQuestion() = questionIndex.value == 0

    fun isLastQuestion() = questionIndex.value == _questions.size - 1

    fun hasPartiallyAnswered() = anyQuestionAnswered() && !allQuestionsAnswered()

    /**
     * Only advances the index; on the last question it re-emits that same question.
     */
    fun markCurrentQuestionAsAnswered() {
        (questionIndex.value + 1).coerceAtMost(_questions.size - 1).also {
            questionIndex.value = it
            viewModelScope.launch {
                question.emit(_questions[it])
            }
        }
    }

    fun onComplete() {
        viewModelScope.launch {
            metricTrackerUsecase.onComplete(bid, contentId)
        }
        // Set at once, before the launched onComplete call runs.
        isCompleted = true
    }

    /**
     * The caller must pass an index inside the list.
     */
    fun setQuestion(index: Int) {
        questionIndex.value = index
        viewModelScope.launch {
            question.emit(_questions[index])
        }
    }

    /** Next question, or the end of the activity (and its page) after the last one. */
    fun moveOn(page: PageViewModel) {
        if (isLastQuestion()) {
            onComplete()
            page.onComplete()
        } else {
            markCurrentQuestionAsAnswered()
        }
    }
}
