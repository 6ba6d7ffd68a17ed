package com.fenvalio.rest.response.pronounce

/**
 * Scores outside every range below, such as negatives or values above 100, map to TRY_AGAIN.
 */
object SentenceGrade {
    private const val EXCELLENT = 4
    private const val GREAT = 3
    private const val GOOD = 1
    private const val OK = 0
    private const val TRY_AGAIN = 5


    fun Float.judgeWord(): Int {
        return when (this.toDouble()) {
            in 0.0..49.9 -> OK
            in 50.0..69.9 -> GOOD
            in 70.0..89.9 -> GREAT
            in 90.0..100.0 -> EXCELLENT
            else -> TRY_AGAIN
        }
    }

    /**
     * Same bands as judgeWord, except GREAT starts at 65 and EXCELLENT at 85.
     */
    fun Float.judgeFeedback(): Int {
        return when (this.toDouble()) {
            in 0.0..49.9 -> OK
            in 50.0..64.9 -> GOOD
            in 65.0..84.9 -> GREAT
            in 85.0..100.0 -> EXCELLENT
            else -> TRY_AGAIN

        }
    }
}
