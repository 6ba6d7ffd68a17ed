package spindle.speech.container.ui.answer_question

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.question.AnswerQuestion
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.ResultData
import spindle.speech.container.model.SpeechResult
import spindle.speech.container.ui.SpindleSpeechViewModel
import spindle.speech.container.ui.say_word.MAX_TRY_COUNT
import transcription.TranscribeRepository
import java.io.File
import javax.inject.Inject

/**
 * The answer-a-question page: the question asked, the ungraded tries so far, and the grading of
 * each recorded answer (TranscribeAnswer, AnswerMatcher: 4, 3, or 0 on the last try).
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class AnswerQuestionViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    transcribeRepository: TranscribeRepository
) : SpindleSpeechViewModel(context, transcribeRepository) {

    private val bid: String = savedStateHandle["bid"]!!
    private val contentId: String = savedStateHandle["contentId"] ?: ""

    private val _question = MutableStateFlow<AnswerQuestion>(savedStateHandle["question"]!!)
    val question: StateFlow<AnswerQuestion> = _question

    val answerQuestion: AnswerQuestion get() = _question.value

    /** Tries that got no grade so far. */
    private val _count = MutableStateFlow(0)
    val count: StateFlow<Int> = _count

    /** The answer's guide shows as a hint once a try has gone ungraded. */
    val hintVisibility: StateFlow<Int> = _count
        .map { if (it > 0) View.VISIBLE else View.GONE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, View.GONE)

    /** The skip button shows once every try is used up. */
    val buttonVisibility: StateFlow<Int> = _count
        .map { if (it >= MAX_TRY_COUNT) View.VISIBLE else View.GONE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, View.GONE)

    /** The last try is graded even when nothing matches (grade 0). */
    val isAutoGraded: Boolean get() = _count.value >= MAX_TRY_COUNT - 1

    val noGradeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val resultEvents = MutableSharedFlow<Pair<AnswerQuestion, ResultData>>(extraBufferCapacity = 1)
    val gradeEvents = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** A recording that could not be transcribed (no network, too slow). */
    private val _failed = MutableSharedFlow<SpeechResult.Error>(extraBufferCapacity = 1)
    val failed: SharedFlow<SpeechResult.Error> = _failed

    /** An ungraded try is counted. */
    fun onTranscribeFinished() {
        _count.value = _count.value + 1
    }

    /** Transcribes [file] and grades it; a graded answer keeps the recording. */
    fun answer(file: File) {
        viewModelScope.launch {
            val question = answerQuestion
            when (val result = transcribe(file, bid, question.exerciseId, contentId, question.answerList).value) {
                is SpeechResult.Success -> {
                    question.userAudioUrl = file.absolutePath
                    TranscribeAnswer(this@AnswerQuestionViewModel, file)(result.value)
                    if (question.grade == -1) question.userAudioUrl = null
                }
                is SpeechResult.Error -> _failed.emit(result)
                SpeechResult.Idle -> Unit
            }
        }
    }
}
