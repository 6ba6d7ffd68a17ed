package com.fenvalio.rest.response.dao.speakupv4

import java.io.Serializable

/**
 * The speak-up activities of a book part, as the JSON text inside SpeakUpV4Data.data holds them:
 * say-a-word, repeat-a-sentence and answer-a-question items in [activity].
 */
data class SpeakUpActivity(
    val contentId: String? = null,
    val activity: List<SpeakUpItem> = emptyList(),
) : Serializable

/**
 * One speak-up item. [type] names its page ("Say The Word", "Repeat The Sentence",
 * "Answer The Question"); [activityType] says whether a say-word item asks for a word or a
 * sentence. Only the fields of its own type are set.
 */
data class SpeakUpItem(
    val type: String? = null,
    val activityType: String? = null,
    val exerciseId: String = "",
    // say a word
    val targetWord: String? = null,
    val swapWord: String? = null,
    val images: List<String> = emptyList(),
    val wordAudioUrl: String = "",
    val correctWords: List<String> = emptyList(),
    val hintSentenceAudioUrl: String? = null,
    // repeat a sentence
    val sentenceId: Int = 0,
    val sentence: String = "",
    val sentenceAudioUrl: String = "",
    // answer a question
    val answers: List<String> = emptyList(),
    val question: String = "",
    val recommendedAnswer: String = "",
    val recommendedAnswerGuide: String? = null,
    val imageUrl: String? = null,
    val options: List<String>? = null,
    val recommendedAnswerAudioUrl: String = "",
    val questionAudioUrl: String = "",
) : Serializable {
    val isTypeWord: Boolean get() = type.equals(TYPE_WORD, ignoreCase = true)
    val isTypeSentence: Boolean get() = type.equals(TYPE_SENTENCE, ignoreCase = true)
    val isTypeAnswerQuestion: Boolean get() = type.equals(TYPE_ANSWER_QUESTION, ignoreCase = true)

    /** A say-word item that asks for a whole sentence rather than one word. */
    val isActivityTypeSentence: Boolean get() = activityType.equals(ACTIVITY_TYPE_SENTENCE, ignoreCase = true)

    /** The word asked for, without surrounding blanks. */
    fun convertTargetWord(): String = targetWord.orEmpty().trim()

    /** The word shown in its place; the target word when the item has none of its own. */
    fun convertSwapWord(): String = swapWord?.trim()?.takeIf { it.isNotEmpty() } ?: convertTargetWord()

    private companion object {
        const val TYPE_WORD = "Say The Word"
        const val TYPE_SENTENCE = "Repeat The Sentence"
        const val TYPE_ANSWER_QUESTION = "Answer The Question"
        const val ACTIVITY_TYPE_SENTENCE = "sentence"
    }
}
