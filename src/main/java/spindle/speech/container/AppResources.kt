package spindle.speech.container

import container.ANSWER_QUESTION_ACTIVITY
import container.REPEAT_SENTENCE_ACTIVITY
import container.SAY_WORD_ACTIVITY
import container.VIEW_TYPE_ACTIVITY

/**
 * Kinds of the speech container's questions (the container.ActivityTypes codes) and the
 * placeholder entry of a say-word option list.
 */
object AppResources {
    object Kind {
        const val WORD = SAY_WORD_ACTIVITY
        const val REPEAT_SENTENCE = REPEAT_SENTENCE_ACTIVITY
        const val ANSWER_QUESTION = ANSWER_QUESTION_ACTIVITY

        /** Stands first in the option list after a wrong answer; no question kind uses 0. */
        const val PLACEHOLDER = 0
    }

    /** Values an answer-a-question item reads: its view type and the first entry of its audio list. */
    object Values {
        const val answerQuestionKind = VIEW_TYPE_ACTIVITY
        const val audioPrefix = Kind.PLACEHOLDER
    }
}
