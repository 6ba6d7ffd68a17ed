/*
 * Declares three distinct integer constants, 1 to 3, for hint text states.
 */
package spindle.speech.component.hint

const val HINT_TEXT_STATE_HIDE_TARGET_WORD = 1
const val HINT_TEXT_STATE_SHOW_FIRST_CHARACTER = 2
const val HINT_TEXT_STATE_SHOW_FULL_WORD = 3
