/*
 * Defines shared string key constants for question, answer and sentence result values.
 */
package spindle.speech.container.ui

const val QUESTION = "question"

const val ANSWER = "answer"

const val SENTENCE_RESULT = "sentence_result"
