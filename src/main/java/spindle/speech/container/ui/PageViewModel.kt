/*
 * Holds the page's navigation state: which view is shown (guide, activity or report) and which
 * title the activity uses. The show methods pass the question to a PageNavigator and then update
 * the state flows. Callers must supply the navigator through setPageNavigator before calling any
 * show method or onComplete. restart sends a one-off startOver event.
 */
package spindle.speech.container.ui

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import container.VIEW_TYPE_ACTIVITY
import container.VIEW_TYPE_GUIDE
import container.VIEW_TYPE_REPORT
import container.ViewType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.question.AnswerQuestion
import app.question.BaseSentence
import app.question.RepeatSentenceData
import app.question.SayWordQuestion
import result.ResultData
import spindle.speech.container.R

@HiltViewModel
class PageViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Calls made before setPageNavigator throw UninitializedPropertyAccessException.
     */
    private lateinit var pageNavigator: PageNavigator
    /**
     * The saved state must contain "bid" or construction throws; a missing contentId becomes an
     * empty string.
     */
    private val bid: String = savedStateHandle["bid"]!!
    private val contentId: String = savedStateHandle["contentId"] ?: ""

    // 1: card, 2: activity, 3: complete
    @ViewType
    val viewType = MutableStateFlow(VIEW_TYPE_GUIDE)

    // by default show 'sayword' title
    @StringRes
    val activityTitle = MutableStateFlow(R.string.say_word_title)
    /**
     * Set to true by showQuestion, showAnswer, showNextQuestion and completion, but not by
     * showCard. It is never reset inside this class.
     */
    var isAlreadyActivityMoved = false
        private set

    /**
     * Only these three question types have a title; any other BaseSentence throws, so the show
     * methods fail before they change viewType.
     */
    @StringRes
    private fun titleResource(question: BaseSentence) = when (question) {
        is SayWordQuestion -> R.string.say_word_title
        is RepeatSentenceData -> R.string.repeat_sentence_title
        is AnswerQuestion -> R.string.answer_title
        else -> throw IllegalArgumentException("type is not valid")
    }

    private fun completePage() {
        isAlreadyActivityMoved = true
        pageNavigator.finish()
        viewType.value = VIEW_TYPE_REPORT
    }

    fun setPageNavigator(navigator: PageNavigator) {
        pageNavigator = navigator
    }

    fun showQuestion(question: BaseSentence) {
        isAlreadyActivityMoved = true
        pageNavigator.startQuestion(
            bid, contentId, question
        )
        activityTitle.value = titleResource(question)
        viewType.value = VIEW_TYPE_ACTIVITY
    }

    fun showAnswer(question: BaseSentence, answer: ResultData) {
        isAlreadyActivityMoved = true
        pageNavigator.startAnswer(bid, contentId, question, answer)
        activityTitle.value = titleResource(question)
        viewType.value = VIEW_TYPE_ACTIVITY
    }

    /**
     * Returns to the guide view without setting isAlreadyActivityMoved.
     */
    fun showCard(question: BaseSentence) {
        pageNavigator.startCard(question)
        activityTitle.value = titleResource(question)
        viewType.value = VIEW_TYPE_GUIDE
    }

    fun showNextQuestion(nextQuestion: BaseSentence) {
        isAlreadyActivityMoved = true
        showQuestion(nextQuestion)
    }

    fun onComplete() {
        completePage()
    }

    /**
     * Runs in viewModelScope because emit suspends. The flow has no replay or buffer, so the event
     * is lost if nothing collects it at that moment.
     */
    fun restart() {
        viewModelScope.launch {
            startOver.emit(Unit)
        }
    }

    val startOver = MutableSharedFlow<Unit>()
}
