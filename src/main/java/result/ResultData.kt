package result

import java.io.File
import java.io.Serializable

/**
 * The outcome of one answered question: what was heard ([speakText]), the recording, the
 * question it answers and the grade given (AnswerMatcher: 4, 3 or 0).
 */
data class ResultData(
    val speakText: String,
    val file: File,
    val question: String,
    val grade: Int,
) : Serializable {
    /** Results are kept one per question. */
    val id: String get() = question

    /** The grade shown as the result's level. */
    val levelNumber: Int get() = grade
}
