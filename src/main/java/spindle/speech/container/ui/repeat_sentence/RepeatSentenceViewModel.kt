package spindle.speech.container.ui.repeat_sentence

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.question.RepeatSentenceData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import spindle.speech.container.model.SpeechResult
import spindle.speech.container.ui.SpindleSpeechViewModel
import speech.PronounceRepository
import speech.SpeechResponse2
import java.io.File
import javax.inject.Inject

/**
 * The repeat-a-sentence page: the sentence to repeat, the assessment of the child's recording
 * (PronounceRepository) and whether its per-word report is open.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class RepeatSentenceViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    repository: PronounceRepository
) : SpindleSpeechViewModel(context, null, repository) {

    private val bid: String = savedStateHandle["bid"]!!
    private val contentId: String = savedStateHandle["contentId"] ?: ""

    private val _result = MutableStateFlow<RepeatSentenceData>(savedStateHandle["question"]!!)
    val result: StateFlow<RepeatSentenceData> = _result

    /** True once a recording of the sentence has been assessed. */
    private val _ready = MutableStateFlow(false)
    val ready: StateFlow<Boolean> = _ready

    /** Whether the per-word report is open. */
    private val _reportVisible = MutableStateFlow(false)
    val reportVisible: StateFlow<Boolean> = _reportVisible

    /** The last assessment, null before the first one. */
    private val _assessment = MutableStateFlow<SpeechResponse2?>(null)
    val assessment: StateFlow<SpeechResponse2?> = _assessment

    /** A recording that could not be assessed (no network, too slow). */
    private val _failed = MutableSharedFlow<SpeechResult.Error>(extraBufferCapacity = 1)
    val failed: SharedFlow<SpeechResult.Error> = _failed

    fun toggleReport() {
        _reportVisible.value = !_reportVisible.value
    }

    /** Sends [file] to be scored against the sentence; an assessed recording is kept. */
    fun assess(file: File) {
        viewModelScope.launch {
            val sentence = _result.value
            when (val result = evaluate(bid, contentId, file, sentence.sentenceId).value) {
                is SpeechResult.Success -> {
                    sentence.userAudioUrl = result.value.audioUrl.ifEmpty { file.absolutePath }
                    _assessment.value = result.value
                    _ready.value = true
                }
                is SpeechResult.Error -> _failed.emit(result)
                SpeechResult.Idle -> Unit
            }
        }
    }
}
