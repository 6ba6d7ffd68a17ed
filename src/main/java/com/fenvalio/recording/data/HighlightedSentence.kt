/*
 * Renders a sentence as HTML by wrapping each whitespace-separated token's normalized form in a
 * font tag, colored by the grade of a matching SpeechWord. If a token has an Alternative, the
 * grade of the first matching alternative word is used instead; tokens with no match stay plain.
 */
package com.fenvalio.recording.data

import com.fenvalio.model.speech.SpeechWord
import com.fenvalio.model.words.Alternative
import com.fenvalio.recording.WordNormalizer
import util.collections.removeFirstMatching

class HighlightedSentence(
    private val sentence: String,
    private val words: List<SpeechWord>,
    private val alternatives: List<Alternative>) {

    /**
     * removeFirstMatching acts on a mutable copy, never on the passed list, and a null result
     * becomes -1, meaning ungraded.
     */
    private fun gradeOfWord(list: List<SpeechWord>, word: String): Int =
        list
            .toMutableList()
            .removeFirstMatching {
                it.label.equals(WordNormalizer.normalizeLabel(word), true)
            }
            ?.grade ?: -1

    /**
     * Gives -1 when none of the words has a grade.
     */
    private fun gradeOfFirstMatch(list: List<SpeechWord>, words: List<String>): Int =
        words.firstOrNull { gradeOfWord(list, it) >= 0 }?.let { gradeOfWord(list, it) } ?: -1

    private fun findAlternative(list: List<Alternative>?, word: String): Alternative? =
        list?.find { it.original_word.equals(word, true) }

    private fun highlight(grade: Int, token: String, normalized: String) =
        when {
            // Only the normalized substring is wrapped, so any other characters of the token stay
            // outside the tag.
            grade >= 0 -> token.replace(normalized,
                "<font color='${WordNormalizer.colorForGrade(grade)}'>"
                    + "$normalized</font>")
            else -> token
        }

    override fun toString(): String {
        val regexForTokens = "\\s+".toRegex()
        val tokens = sentence.trim().split(regexForTokens)
        val out = StringBuilder()
        for (token in tokens) {
            val normalized = WordNormalizer.normalize(token)

            val grade = findAlternative(alternatives, normalized)?.let { gradeOfFirstMatch(words, it.alternative_word!!.trim().split(regexForTokens)) } ?: gradeOfWord(words, normalized)
            out.append("${highlight(grade, token, normalized)} ")
        }

        // trim drops the space appended after the last token.
        return out.toString().trim()
    }
}
