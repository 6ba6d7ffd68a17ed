package spindle.speech.container.ui

import app.question.BaseSentence
import result.ResultData

/**
 * Moves the speech container between its pages: a question's card, the question itself, the
 * result of an answer, and the end.
 */
interface PageNavigator {
    fun startQuestion(bid: String, contentId: String, question: BaseSentence)

    fun startAnswer(bid: String, contentId: String, question: BaseSentence, answer: ResultData)

    fun startCard(question: BaseSentence)

    fun finish()
}
