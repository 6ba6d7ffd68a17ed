/*
 * Holds a repeat-sentence question as a parcelable data record that reports its kind, uses the
 * sentence itself as the prompt, and carries a recording URL and a mutable response.
 */
package question

import app.question.BaseSentence
import container.ViewTypeGetter
import container.VIEW_TYPE_ACTIVITY
import kotlinx.parcelize.Parcelize
import spindle.speech.container.AppResources
import spindle.speech.container.ui.repeat_sentence.data.SentenceResult

@Parcelize
data class RepeatSentenceActivity(
    val id: Int,
    val sentence: String,
    val answer: String? = null,
    val referenceAudioUrl: String,
    val recordUrl: String? = null,
    var response: SentenceResult? = null
): BaseSentence() {
    override fun category(): Int = AppResources.Kind.REPEAT_SENTENCE
    override fun promptWord(): String = sentence

    // Answered once a recording has been made
    override fun hasRecordUrl(): Boolean = !recordUrl.isNullOrEmpty()

    @ViewTypeGetter
    override fun viewType(): Int {
        // Returns the same activity view type for every instance, whether or not it has an answer,
        // recording or response.
        return VIEW_TYPE_ACTIVITY
    }
}
