/*
 * Holds one answer-the-question exercise as a Parcelable record and serves it through the
 * BaseSentence overrides. The category and view type come from AppResources, and the prompt is the
 * sentence. The mutable recordUrl and grade start as null and -1.
 */
package app.question

import kotlinx.parcelize.Parcelize
import spindle.speech.container.AppResources

@Parcelize
data class AnswerQuestionActivity(
    val id: String,
    val level: Int,
    val answers: List<String>,
    val question: String,
    val sentence: String,
    val targetSentence: String,
    val hintImageUrl: String? = null,
    val hintSentences: List<String>,
    val recommendedAudioUrl: String,
    val questionAudioUrl: String,
    var recordUrl: String? = null,
    var grade: Int = -1
) : BaseSentence() {

    override fun category(): Int {
        return AppResources.Kind.ANSWER_QUESTION
    }

    val kind: Int
        get() = AppResources.Values.answerQuestionKind

    override fun viewType(): Int = kind
    val title: String
        get() = sentence

    override fun promptWord(): String = title
    /**
     * An empty recordUrl counts as no record, the same as null, so hasRecordUrl() is false for
     * both.
     */
    val hasRecord: Boolean
        get() = !recordUrl.isNullOrEmpty()

    override fun hasRecordUrl(): Boolean = hasRecord

    /** Значение из ресурсов и адрес рекомендуемого аудио. */
    val audioParts: List<Any>
        get() = listOf(AppResources.Values.audioPrefix, recommendedAudioUrl)
}
