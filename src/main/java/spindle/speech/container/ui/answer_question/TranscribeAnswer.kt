/*
 * Grades a spoken transcription against the view model's current question and publishes the
 * outcome. The grade is written onto the question first. An ungraded result signals a no-grade
 * event and ends transcription, while a graded one emits the result with its audio file and then
 * the grade.
 */
package spindle.speech.container.ui.answer_question

import result.ResultData
import spindle.speech.container.model.AnswerMatcher
import java.io.File

internal class TranscribeAnswer(private val model: AnswerQuestionViewModel, private val file: File) {
    suspend operator fun invoke(speakText: String) {
        val answerQuestion = model.answerQuestion

        // Empty text skips both matcher calls, so it can only end with grade 0 or -1.
        val matchesAnswer = speakText.isNotEmpty() && AnswerMatcher.matchesAnswer(answerQuestion, speakText)
        val matchesCollects = speakText.isNotEmpty() && AnswerMatcher.matchesCollects(answerQuestion, speakText)
        val autoGraded = model.isAutoGraded
        // An answer match (4) outranks a collects match (3); with neither, auto-graded gets
        // 0, otherwise -1.
        val grade = when {
            matchesAnswer -> 4
            matchesCollects -> 3
            autoGraded -> 0
            else -> -1
        }

        answerQuestion.grade = grade
        // Only this branch calls onTranscribeFinished here, and it returns before any result or
        // grade event is emitted.
        if (grade == -1) {
            model.noGradeEvents.emit(Unit)
            model.onTranscribeFinished()
            return
        }

        // 声音 + 答题信息
        model.resultEvents.emit(answerQuestion to ResultData(speakText, file, answerQuestion.question, grade))
        // 成绩变更逻辑
        model.gradeEvents.emit(grade)
    }
}
