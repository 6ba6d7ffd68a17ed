package com.jallelin.activity.sentence_practice.model

import com.jallelin.utils.WildcardUtils.containsWildcard

/**
 * The phrase a sentence must be built with; "**" in [phrase] marks a blank the user fills in.
 */
data class KeyPhrase(val phrase: String) {

    /**
     * The key phrase as used in [answer]: with blanks, the part of the answer that matches the
     * phrase (blanks filled); without blanks, or when the answer does not match, the phrase itself.
     */
    fun getKeyPhrase(answer: String): String {
        if (!phrase.containsWildcard()) return phrase
        val parts = phrase.split(Regex("\\*{2,}")).map { it.trim() }
        // Each blank takes the shortest text before the next fixed part; a final blank takes the
        // rest of the answer up to its closing punctuation.
        val pattern = parts.mapIndexed { i, part ->
            val fixed = if (part.isEmpty()) "" else Regex.escape(part)
            val blank = when {
                i == parts.lastIndex -> ""
                i + 1 == parts.lastIndex && parts[i + 1].isEmpty() -> "\\s*([^.!?]+)"
                else -> "\\s*(.+?)\\s*"
            }
            fixed + blank
        }.joinToString("")
        val match = Regex(pattern, RegexOption.IGNORE_CASE).find(answer)
        return match?.value?.trim() ?: phrase
    }
}
