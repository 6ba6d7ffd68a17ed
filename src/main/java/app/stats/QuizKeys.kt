/*
 * String keys for help request count and correct-answer rate.
 */
package app.stats

const val HELP_REQUEST_COUNT = "help-request-count"

const val CORRECT_ANSWER_RATE = "correct-answer-rate"
