/*
 * Maps integer assessment grades to colours, string, colour and drawable resources, and strips
 * punctuation from word tokens. Grades 0, 1, 3 and 4 have their own cases, and any other value, 2
 * included, falls to the grade-0 or lowest style.
 */
package spindle.speech.container.ui.repeat_sentence.component

import spindle.speech.container.R

object AssessmentStyles {
    /**
     * Returns a hex colour string; 3 and 4 share green, and every unmatched score gets the same
     * red as 0.
     */
    fun getScoreColor(score : Int): String {
        return when(score) {
            3, 4 -> "#3d7500"
            1 -> "#f2b64e"
            0 -> "#ff4141"
            else -> "#ff4141"
        }
    }

    fun getTextStyleRes(score: Int): Int {
        return when (score) {
            0 -> R.string.grade0
            1 -> R.string.grade1
            3 -> R.string.grade3
            4 -> R.string.grade4
            else -> R.string.grade0
        }
    }

    fun getLabelColorRes(score: Int): Int {
        return when (score) {
            0 -> R.color.grade0
            1 -> R.color.grade1
            3 -> R.color.grade3
            4 -> R.color.grade4
            else -> R.color.grade0
        }
    }

    /**
     * Grades 3 and 4 share one drawable, so only three backgrounds are used.
     */
    fun getBackgroundRes(score: Int): Int {
        return when (score) {
            0 -> R.drawable.grade_low
            1 -> R.drawable.grade_mid
            3 -> R.drawable.grade_high
            4 -> R.drawable.grade_high
            else -> R.drawable.grade_low
        }
    }

    /**
     * Example: "“hello,”" keeps its quotes and comma in the first pass, loses the trailing ,” in
     * the second and the leading “ in the third, giving hello.
     */
    fun cleanToken(token: String): String {
        // Keep letters, digits, whitespace, hyphens, quotes, apostrophes, acute accents, commas, %, $ and &.
        // Then strip leading and trailing commas, quotes, colons and semicolons.
        var cleaned = token.replace(Regex("[^\\w\\s\\-\"“”'‘’´,%$&]"), "")
        cleaned = cleaned.replace(Regex("[,\"“”'‘’´:;]+$"), "")
        cleaned = cleaned.replace(Regex("^[,\"“”'‘’´:;]+"), "")
        return cleaned
    }

    /**
     * Unlike cleanToken, only the ASCII apostrophe survives here, so "don’t!" becomes "dont" while
     * "don't!" becomes "don't".
     */
    fun normalizeWord(token: String): String {
        return token.replace(Regex("[^\\w\\s\\-']"), "")
    }
}
