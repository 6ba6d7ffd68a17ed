package com.fenvalio.model.words

import com.fenvalio.model.speech.SpeechAnalysis

/**
 * The user's recording of one book sentence ([sentenceIndex]): where it is kept and, once
 * scored, its assessment.
 */
data class RecordedSentence(
    val sentenceIndex: Int,
    val soundUrl: String = "",
    val analysis: SpeechAnalysis? = null,
)
