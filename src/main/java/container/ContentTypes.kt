/*
 * Integer content codes, with Int extension checks that compare by equality.
 */
package container

const val TYPE_WORD = 1
const val TYPE_SENTENCE = 2

fun Int.isWord() = (this == TYPE_WORD)

fun Int.isSentence() = (this == TYPE_SENTENCE)
