/*
 * Turns a float score into one of four grades, OK through EXCELLENT, and turns a grade into a
 * display label. grade either reads a 0-1 threshold table or uses fixed 0-100 bands, depending on
 * supportSpeakUpV4.
 */
package com.fenvalio.recording.data

object GradeAssessor {
    const val OK = 0
    const val GOOD = 1
    const val GREAT = 2
    const val EXCELLENT = 3

    private const val LEVEL_LOW = 0
    private const val LEVEL_MID = 1
    private const val LEVEL_HIGH = 2

    /**
     * Score thresholds for the grades GOOD, GREAT and EXCELLENT.
     */
    private val MZ_ASSESSMENT_TABLE = listOf(
            floatArrayOf(0.4f, 0.6f, 0.8f)
    )

    /**
     * Only row LEVEL_LOW of the table is read, with the level constants reused as column indexes;
     * for example, 0.65 fails 0.8 but passes 0.6, which gives GREAT.
     */
    private fun levelFromTable(score: Float, table: List<FloatArray>): Int {
        return when {
            score >= table[LEVEL_LOW][LEVEL_HIGH] -> EXCELLENT
            score >= table[LEVEL_LOW][LEVEL_MID] -> GREAT
            score >= table[LEVEL_LOW][LEVEL_LOW] -> GOOD
            else -> OK
        }
    }

    /**
     * Returns a grade 0-3 for the given score.
     */
    fun grade(supportSpeakUpV4: Boolean = false, score: Float): Int =
        when {
            supportSpeakUpV4 -> levelForMzScore(score)
            else -> levelFromTable(score, MZ_ASSESSMENT_TABLE)
        }

    private fun levelForMzScore(score: Float): Int =
        when {
            // Scores below 10 or above 100, and NaN, match no band and fall through to OK; for
            // example, 75.0 lands in GREAT.
            score >= 10.0 && score < 40.0 -> OK
            score >= 40.0 && score < 60.0 -> GOOD
            score >= 60.0 && score < 80.0 -> GREAT
            score >= 80.0 && score <= 100.0 -> EXCELLENT
            else -> OK
        }

    fun describeGrade(grade: Int) = when (grade) {
        EXCELLENT -> "Excellent"
        GREAT -> "Great"
        GOOD -> "Good"
        else -> "OK"
    }
}
