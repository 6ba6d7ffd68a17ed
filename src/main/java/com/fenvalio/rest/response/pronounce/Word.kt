package com.fenvalio.rest.response.pronounce

import com.fenvalio.rest.response.pronounce.SentenceGrade.judgeWord
import com.fenvalio.model.speech.Phonemes
import com.fenvalio.model.speech.Syllable
import speech.PhonemeResult
import speech.SyllableResult
import java.io.Serializable

/**
 * One word of an analysed sentence (v2 pronounce API): the word, its score 0..100 and the scores
 * of its phonemes and syllables.
 */
class Word(
    val text: String,
    val score: Float,
    val phonemes: List<Part>? = null,
    val syllables: List<Part>? = null,
) : Serializable {
    /** A phoneme or syllable: its label and score 0..100. */
    class Part(val label: String, val score: Float) : Serializable

    companion object {
        /** The word's phonemes, each graded by its score; none when the server sent none. */
        fun convertV4Phonemes(word: Word): List<PhonemeResult> =
            word.phonemes.orEmpty().map { PhonemeResult(it.label, it.score.judgeWord(), it.score) }

        /** The word's syllables, each graded by its score; none when the server sent none. */
        fun convertV4Syllables(word: Word): List<SyllableResult> =
            word.syllables.orEmpty().map { SyllableResult(it.label, it.score.judgeWord(), it.score) }

        /** The word's phonemes (scores 0..100 kept as percentages), each graded by [grade]. */
        fun convertPhonemes(word: Word, grade: (Float) -> Int): List<Phonemes> =
            word.phonemes.orEmpty().map { Phonemes(it.label, it.score, it.score, grade(it.score)) }

        /** The word's syllables (scores 0..100 kept as percentages), each graded by [grade]. */
        fun convertSyllables(word: Word, grade: (Float) -> Int): List<Syllable> =
            word.syllables.orEmpty().map { Syllable(it.label, it.score, it.score, grade(it.score)) }
    }
}
