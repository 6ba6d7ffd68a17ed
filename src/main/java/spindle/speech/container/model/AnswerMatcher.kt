/*
 * Decides whether recognized speech contains an expected phrase. Both the speech and each
 * candidate are stripped to ASCII letters, digits and spaces, lowercased and split into words. A
 * match needs all of one candidate's words to appear back to back in the speech. The three public
 * checks differ only in which question field supplies the candidates.
 */
package spindle.speech.container.model

import app.question.AnswerQuestion
import app.question.SayWordQuestion

object AnswerMatcher {

    /**
     * Drops everything except ASCII letters, digits and spaces, so "Hello, World!" becomes "Hello
     * World".
     */
    private val REMOVE_SPECIAL_CHARACTER_REGEX = Regex("[^a-zA-Z0-9 ]")

    // True if the words of any candidate appear consecutively in the spoken text.
    private fun matchesAnyPhrase(candidates: List<String>, input: String): Boolean {
        // Splitting on runs of spaces keeps doubled spaces from producing empty words: "hi  there"
        // gives [hi, there].
        val speakWords = normalize(input).trim().split(Regex(" +"))
        return candidates.any { candidate ->
            val candidateWords = normalize(candidate).trim().split(Regex(" +"))
            // windowed yields no windows when the candidate has more words than the speech, so
            // that candidate cannot match.
            speakWords.windowed(candidateWords.size).any { it == candidateWords }
        }
    }

    private fun normalize(s: String): String = stripSpecialCharacters(s).lowercase()

    private fun stripSpecialCharacters(s: String): String =
        REMOVE_SPECIAL_CHARACTER_REGEX.replace(s, "")

    fun matchesCollects(question: AnswerQuestion, speakText: String): Boolean {
        return matchesAnyPhrase(question.answerList, speakText)
    }

    fun matchesAnswer(question: AnswerQuestion, speakText: String): Boolean {
        return matchesAnyPhrase(listOf(question.sentence), speakText)
    }

    fun matchesQuestion(question: SayWordQuestion, speakText: String): Boolean {
        return  matchesAnyPhrase(question.correctWords, speakText)
    }
}
