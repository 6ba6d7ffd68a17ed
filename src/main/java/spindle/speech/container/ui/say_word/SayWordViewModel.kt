package spindle.speech.container.ui.say_word

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.question.SayWordQuestion
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import spindle.speech.container.model.AnswerMatcher
import spindle.speech.container.model.SpeechResult
import spindle.speech.container.ui.SpindleSpeechViewModel
import transcription.TranscribeRepository
import java.io.File
import javax.inject.Inject

/**
 * The say-a-word page: the word (or sentence) asked for with its pictures, the tries made so far,
 * and the check of each recording against the words that count (AnswerMatcher).
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class SayWordViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    transcribeRepository: TranscribeRepository
) : SpindleSpeechViewModel(context, transcribeRepository) {

    private val bid: String = savedStateHandle["bid"]!!
    private val contentId: String = savedStateHandle["contentId"] ?: ""

    private val _word = MutableStateFlow<SayWordQuestion>(savedStateHandle["question"]!!)
    val word: StateFlow<SayWordQuestion> = _word

    /** Wrong tries of this word so far. */
    private val _count = MutableStateFlow(0)
    val count: StateFlow<Int> = _count

    /** The word is shown as a hint once a try has failed. */
    val hintVisibility: StateFlow<Int> = _count
        .map { if (it > 0) View.VISIBLE else View.GONE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, View.GONE)

    /** The skip button shows once every try is used up. */
    val buttonVisibility: StateFlow<Int> = _count
        .map { if (it >= MAX_TRY_COUNT) View.VISIBLE else View.GONE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, View.GONE)

    /** True for a recording that says the word, false for one that does not. */
    private val _checked = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val checked: SharedFlow<Boolean> = _checked

    /** A recording that could not be checked (no network, too slow). */
    private val _failed = MutableSharedFlow<SpeechResult.Error>(extraBufferCapacity = 1)
    val failed: SharedFlow<SpeechResult.Error> = _failed

    fun isOutOfTries(): Boolean = _count.value >= MAX_TRY_COUNT

    /** Transcribes [file] and checks it against the word; a right answer keeps the recording. */
    fun answer(file: File) {
        viewModelScope.launch {
            val question = _word.value
            when (val result = transcribe(file, bid, question.id, contentId, question.correctWords).value) {
                is SpeechResult.Success -> {
                    val correct = AnswerMatcher.matchesQuestion(question, result.value)
                    if (correct) {
                        question.recordUrl = file.absolutePath
                    } else {
                        _count.value = _count.value + 1
                    }
                    _checked.emit(correct)
                }
                is SpeechResult.Error -> _failed.emit(result)
                SpeechResult.Idle -> Unit
            }
        }
    }
}
