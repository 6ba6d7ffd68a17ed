package speech

/**
 * Pronunciation assessment of one recorded sentence (v2 pronounce API), as built by
 * app.scoring.PronunciationMapper: the recording's [audioUrl], the analysed [sentence], the
 * sentence the speaker was given and the feedback grade (SentenceGrade.judgeFeedback).
 */
data class SpeechResponse2(
    val code: String,
    val audioUrl: String,
    val sentence: SpeechSentence2,
    val sentenceText: String,
    val feedback: Int,
) {
    /** URL of the model reading of the sentence; set after construction, may stay null. */
    var referenceSoundUrl: String? = null
        private set

    fun setReferenceSoundUrl(url: String?) {
        referenceSoundUrl = url
    }
}

/** The analysed sentence: its score 0..100, its words (silence left out) and allowed alternatives. */
data class SpeechSentence2(
    val score: Float,
    val words: List<SpeechWord2>,
    val alternatives: List<Alternative2>,
)

/** One spoken word: phonemes, syllables, the word, the sentence it stands in and its grade. */
data class SpeechWord2(
    val phones: List<PhonemeResult>,
    val syllables: List<SyllableResult>,
    val text: String,
    val sentenceText: String,
    val wordScore: Int,
)

/** A word of the sentence ([original_word]) that may be said as [alternative_word]. */
data class Alternative2(
    val original_word: String,
    val alternative_word: String,
)
