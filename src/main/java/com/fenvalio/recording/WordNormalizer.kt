package com.fenvalio.recording

import androidx.annotation.DrawableRes
import com.fenvalio.recording.data.GradeAssessor
import spindle.speech.container.ui.repeat_sentence.component.AssessmentStyles

/**
 * Text and colours of the speaking report: matches sentence tokens with recognised words and
 * styles them by their GradeAssessor grade (OK, GOOD, GREAT, EXCELLENT).
 */
object WordNormalizer {

    /** Drops stray symbols and leading/trailing punctuation and quotes from a token. */
    fun clean(token: String): String = AssessmentStyles.cleanToken(token)

    /** The word inside a token: only letters, digits, spaces, hyphens and apostrophes stay. */
    fun normalize(token: String): String = AssessmentStyles.normalizeWord(token)

    /** A sentence word as the recogniser labels it. */
    fun normalizeLabel(word: String): String = normalize(clean(word))

    /** HTML colour of a graded word. */
    fun colorForGrade(grade: Int): String = AssessmentStyles.getScoreColor(toStyleGrade(grade))

    /** Background of a graded phoneme or syllable box. */
    @DrawableRes
    fun getGradeBackground(grade: Int): Int = AssessmentStyles.getBackgroundRes(toStyleGrade(grade))

    /** GradeAssessor grades on the 0, 1, 3, 4 scale of AssessmentStyles. */
    private fun toStyleGrade(grade: Int): Int = when (grade) {
        GradeAssessor.EXCELLENT -> 4
        GradeAssessor.GREAT -> 3
        GradeAssessor.GOOD -> 1
        else -> 0
    }
}
