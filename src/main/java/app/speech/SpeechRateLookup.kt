/*
 * Picks a speech rate for an English level; unknown levels fall back to the beginner rate.
 */
package app.speech

import com.jallelin.annotation.EnglishLevel

object SpeechRateLookup {
    fun speechRateFor(@EnglishLevel level: String) = when (level) {
        "beginner" -> BEGINNER_SPEECH_RATE
        "intermediate" -> INTERMEDIATE_SPEECH_RATE
        "advanced" -> ADVANCED_SPEECH_RATE
        else -> BEGINNER_SPEECH_RATE
    }
}
