/*
 * Builds a one-sentence speaking hint that embeds the question's target word.
 */
package spindle.speech.container.model

import app.question.SayWordQuestion

object SpeakHintFormatter {
    fun formatHint(question: SayWordQuestion): String {
        return if (question.questionType == 2) {
            "There is a high possibility to speak ${question.targetWord}."
        } else {
            "There is a high possibility to speak ${question.targetWord}."
        }
    }

}
