package spindle.speech.container.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import result.ResultData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.question.BaseSentence
import app.question.RepeatSentenceData
import spindle.speech.container.ui.repeat_sentence.data.SentenceResult

@HiltViewModel
class SpeakResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Throws if the "questions" entry is missing from saved state, so the screen cannot be built
     * without it.
     */
    private val questions: ArrayList<BaseSentence> =
        savedStateHandle.get<ArrayList<BaseSentence>>("questions")!!

    private val answerQuestionResults = mutableListOf<ResultData>()
    private val repeatSentenceResults = mutableListOf<SentenceResult>()

    /**
     * Adds a new result to the answer question results list or updates an existing one.
     * If a result with the same ID already exists, it will be replaced.
     */
    fun addOrUpdateAnswerQuestionResult(result: ResultData) {
        // Matched by id, so a resubmitted answer replaces the old one and keeps its original
        // position in the list.
        val existingIndex = answerQuestionResults.indexOfFirst { it.id == result.id }
        if (existingIndex == -1) {
            // Add new result
            answerQuestionResults.add(result)
        } else {
            // Update existing result
            answerQuestionResults[existingIndex] = result
        }
    }

    /**
     * Adds a new sentence analysis result to the repeat sentence results list or updates an existing one.
     * If a result with the same sentence already exists, it will be replaced.
     */
    fun addOrUpdateRepeatSentenceResult(result: SentenceResult) {
        // Keyed by sentence text, so two questions with identical text share one slot.
        val existingIndex = repeatSentenceResults.indexOfFirst { it.sentence == result.sentence }
        if (existingIndex == -1) {
            // Add new result
            repeatSentenceResults.add(result)
        } else {
            // Update existing result
            repeatSentenceResults[existingIndex] = result
        }
    }

    /**
     * Returns the list of answer question results.
     */
    fun getAnswerQuestionResults(): List<ResultData> = answerQuestionResults

    /**
     * Returns the list of repeat sentence results.
     * While none are recorded, an empty analysis is built for each repeat sentence question.
     */
    fun getRepeatSentenceResults(): List<SentenceResult> {
        // Placeholders are rebuilt on every call and never stored. Once any result is recorded,
        // only recorded ones are returned, so unanswered questions drop out.
        if (repeatSentenceResults.isEmpty()) {
            return questions.filterIsInstance<RepeatSentenceData>()
                .map { question -> SentenceResult(0, sentence = question.sentenceValue, referenceAudioUrl = question.getReferenceAudioUrl()) }
        }
        return repeatSentenceResults
    }

    /**
     * Checks if the answer question results list is empty.
     */
    fun isAnswerQuestionResultsEmpty(): Boolean = answerQuestionResults.isEmpty()
}
