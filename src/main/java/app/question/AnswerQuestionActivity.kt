package app.question

import kotlinx.parcelize.Parcelize
import spindle.speech.container.AppResources

/**
 * Parcelize writes every constructor property, including the mutable recordUrl and grade, so later
 * changes to them survive parceling.
 */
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

    override fun getItemType(): Int {
        return 3
    }

    override val kind: Int
        get() = AppResources.Values.answerQuestionKind
    /**
     * The title shows sentence, not question.
     */
    override val title: String
        get() = sentence
    /**
     * Both a null and an empty recordUrl count as no record.
     */
    override val hasRecord: Boolean
        get() = !recordUrl.isNullOrEmpty()

    /** Значение из ресурсов и адрес рекомендуемого аудио. */
    val audioParts: List<Any>
        get() = listOf(AppResources.Values.audioPrefix, recommendedAudioUrl)
}
