package spindle.speech.container.ui.repeat_sentence.data

import spindle.speech.container.ui.repeat_sentence.component.AssessmentStyles
import speech.Alternative
import speech.SpeechWord

class HighlightedSentence(
    private val sentence: String,
    private val words: List<SpeechWord>,
    private val alternatives: List<Alternative>
) {
    // Returns the grade of the first word whose label matches the given word
    // Returns -1 if the word is not found
    private fun indexOfWord(list: List<SpeechWord>, word: String): Int {
        return list.find { it.label.equals(AssessmentStyles.normalizeWord(word), ignoreCase = true) }?.grade ?: -1
    }

    // Returns the grade of the first of the given words that is found in the list of words
    // Throws if none of them is found
    private fun indexOfFirstMatch(speechWords: List<SpeechWord>, words: List<String>): Int {
        for (word in words) {
            // A word whose grade is negative counts as not found.
            if (indexOfWord( speechWords, word) >= 0) {
                return indexOfWord( speechWords, word)
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    // Finds the alternative for the word
    private fun findAlternative(list: List<Alternative>?, word: String): Alternative? {
        return list?.find { it.word.equals(word, ignoreCase = true) }
    }

    // Highlights the word based on the index
    private fun highlight(index: Int, word: String, label: String): String {
        if (index < 0) {
            return "<font color='#ff4141'>$word</font>" // Red
        }
        val color = AssessmentStyles.getScoreColor(index)
        // The match is case-sensitive, so if the cleaned label does not occur verbatim in the raw
        // token, the token is returned uncoloured.
        return word.replace(label, "<font color='$color'>$label</font>", ignoreCase = false)
    }

    override fun toString(): String {
        val regex = "\\s+".toRegex()
        // The trim avoids an empty first token, but a blank sentence still yields one empty token,
        // rendered as an empty red span.
        val tokens = sentence.trim().split(regex)

        val sb = StringBuilder()

        tokens.forEach { replace ->
            val clean = AssessmentStyles.cleanToken(replace)
            val index = findAlternative(alternatives, clean)?.let {
                val list = it.replacement.trim().split(regex)
                // A found alternative takes precedence over a direct lookup. If none of its
                // replacement words has a non-negative grade, the direct lookup is used
                // instead.
                runCatching { indexOfFirstMatch(words, list) }.getOrNull()
            } ?: indexOfWord(words, clean)

            sb.append("${highlight(index, replace, clean)} ")
        }

        return  sb.toString().trimEnd()
    }
}
