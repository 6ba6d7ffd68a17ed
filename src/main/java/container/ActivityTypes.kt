/*
 * Integer codes for three activity kinds, numbered one through three.
 */
package container

const val SAY_WORD_ACTIVITY = 1
const val REPEAT_SENTENCE_ACTIVITY = 2
const val ANSWER_QUESTION_ACTIVITY = 3
