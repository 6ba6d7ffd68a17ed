package spindle.speech.container.ui.answer_question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.question.AnswerQuestion
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.ResultData
import javax.inject.Inject

/**
 * The result page of an answered question: the question ("question") and the graded answer
 * ("answer") it was opened with.
 */
@HiltViewModel
class AnswerQuestionResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val questionFlow = MutableStateFlow<AnswerQuestion>(savedStateHandle["question"]!!)
    val resultFlow = MutableStateFlow<ResultData>(savedStateHandle["answer"]!!)

    /** The names the page's binding reads. */
    val question: StateFlow<AnswerQuestion> get() = questionFlow
    val result: StateFlow<ResultData> get() = resultFlow

    /** The result panel shows once a graded answer is there. */
    private val _showResult = MutableLiveData(true)
    val showResult: LiveData<Boolean> = _showResult
}
