/*
 * Maps a 0–100 score to an integer grade code through two Float extensions that differ only in
 * their band cut-offs. Scores below zero, above 100 or NaN match no band and fall to TRY_AGAIN.
 */
package com.fenvalio.rest.response.pronounce

object SentenceGrade {
    private const val EXCELLENT = 4
    private const val GREAT = 3
    private const val GOOD = 1
    private const val OK = 0
    /**
     * The codes do not rise with the score, so compare them by identity and not by size.
     */
    private const val TRY_AGAIN = 5


    fun Float.judgeWord(): Int {
        return when {
            this >= 0f && this < 50f -> OK
            this >= 50f && this < 70f -> GOOD
            this >= 70f && this < 90f -> GREAT
            this in 90f..100f -> EXCELLENT
            else -> TRY_AGAIN
        }
    }

    /**
     * Uses lower cut-offs than judgeWord, so 67f is GOOD there but GREAT here.
     */
    fun Float.judgeFeedback(): Int {
        return when {
            this >= 0f && this < 50f -> OK
            this >= 50f && this < 65f -> GOOD
            this >= 65f && this < 85f -> GREAT
            this in 85f..100f -> EXCELLENT
            else -> TRY_AGAIN

        }
    }
}
