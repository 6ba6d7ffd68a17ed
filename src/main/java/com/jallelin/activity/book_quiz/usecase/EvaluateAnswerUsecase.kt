package com.jallelin.activity.book_quiz.usecase

import com.jallelin.annotation.EnglishLevel
import com.jallelin.annotation.SubmitState
import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.book_quiz.BookQuizEvaluateAnswerRequest
import com.jallelin.service.dto.book_quiz.BookQuizEvaluateAnswerResponse
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EvaluateAnswerUsecase @Inject constructor(private val lauraApiService: LauraApiService) {
    suspend fun execute(chatContextId: String, contentId: String, quizId: Int, submittedAnswer: String, @SubmitState state: String, @EnglishLevel englishLevel: String): Result<BookQuizEvaluateAnswerResponse> =
        runCatching {
            // This allows at most three calls in total. The request is rebuilt on each try with
            // the same values.
            val MAX_RETRY = 3
            var attempt = 0
            var lastError: Exception? = null

            // Only Exceptions are retried; other Throwables end up as the failure right away
            while (attempt < MAX_RETRY) {
                try {
                    val request = BookQuizEvaluateAnswerRequest(
                        contentId = contentId,
                        quizId = quizId,
                        userAnswer = submittedAnswer,
                        frontState = state,
                        answerLevel = englishLevel,
                    )
                    return@runCatching lauraApiService.evaluateAnswer(chatContextId, request)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // Retries run immediately with no delay. The caught exception is kept as the last cause.
                    lastError = e
                    attempt++
                }
            }

            // After three failed calls, the failure carries this generic message and the
            // last cause.
            throw Exception("Failed to EvaluateAnswerException", lastError)
        }.onFailure { if (it is CancellationException) throw it }
}
