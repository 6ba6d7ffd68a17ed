package com.fenvalio.model.speech

import com.fenvalio.model.words.Alternative

/**
 * Assessment of a recorded book sentence as the pronounce API sends it: the sentence's mean
 * score (0..1), its words and the alternatives allowed for words of the sentence.
 */
data class SpeechAnalysis(
    val sentence_mean: Float,
    val word_list: List<SpeechWord>?,
    val alternatives: List<Alternative>?,
)
