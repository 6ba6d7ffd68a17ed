/*
 * Speech rate per English level, lower for less advanced levels.
 */
package app.speech

const val BEGINNER_SPEECH_RATE = 0.87f
const val INTERMEDIATE_SPEECH_RATE = 0.93f
const val ADVANCED_SPEECH_RATE = 1.0f
