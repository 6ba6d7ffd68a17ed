/*
 * Message kind strings, the only values @MessageType lets lint accept.
 */
package com.jallelin.annotation

object MessageTypes {

    const val TEXT = "text"

    const val IMAGE = "image"

    const val ANSWER = "answer"

    const val QUIZ = "quiz"

    const val EXTRA = "extra"

}
