package com.fenvalio.rest.response.pronounce

import java.io.Serializable

/**
 * Pronunciation analysis of the v2 pronounce API: the recording split into sentence segments
 * (silence segments are labelled "SIL").
 */
class AnalysisV2(val quality: Quality) : Serializable {

    class Quality(val sentences: List<Sentence>) : Serializable {
        /** Text of the first segment that is not silence; empty when there is none. */
        val firstSentence: String
            get() = sentences.firstOrNull { it.text != "SIL" }?.text.orEmpty()
    }

    /** One sentence segment: its text, score 0..100 and words. */
    class Sentence(
        val text: String,
        val score: Float,
        val words: List<Word>,
    ) : Serializable
}
